/*
 * Turns one fixed-layout request record into string fields for the handler. The constructor cuts
 * each field at a fixed byte offset and length and decodes it as EUC-KR, and the getters return
 * the results. Bytes between the listed fields, such as 12 to 16 and 26 to 56, are never read.
 */
package com.db.server;

import java.nio.charset.Charset;

/*
 * 요청전문 (260 bytes, EUC-KR): 헤더 160 bytes + 차량번호 100 bytes
 * */
public class ReqVO {

	private static final Charset EUC_KR = Charset.forName("EUC-KR");

	String hdrTrxId;		// 전문순번 (0, 9)
	String hdrSysId;		// 시스템구분 (9, 3)
	String hdrDatGbn;		// 데이터 구분 (17, 1)
	String hdrInsId;		// 기관코드 (18, 3)
	String hdrBakCls;		// 은행구분 (21, 2)
	String hdrBakId;		// 은행 아이디 (23, 3)
	String hdrBakDocseq;	// 은행사 전문번호 (57, 8)
	String hdrInsDocseq;	// 기관 전문번호 (65, 8)
	String hdrTxnDate;		// 거래일자 (73, 8)

	String ubiCarNumber;	// 차량번호 (160, 100)

	/*
	 * 디코더가 넘긴 바이트에서 필드를 잘라냄 (짧은 전문은 IndexOutOfBoundsException)
	 * */
	ReqVO(byte[] message) {
		hdrTrxId = field(message, 0, 9);
		hdrSysId = field(message, 9, 3);
		hdrDatGbn = field(message, 17, 1);
		hdrInsId = field(message, 18, 3);
		hdrBakCls = field(message, 21, 2);
		hdrBakId = field(message, 23, 3);
		hdrBakDocseq = field(message, 57, 8);
		hdrInsDocseq = field(message, 65, 8);
		hdrTxnDate = field(message, 73, 8);
		// The car number is the widest field and ends the record, so any message shorter than 260
		// bytes fails here at the latest. A shorter plate keeps its trailing padding, which the
		// handler trims before querying.
		ubiCarNumber = field(message, 160, 100);
	}

	/**
	 * Decodes exactly length bytes starting at offset without trimming, so padding stays in the
	 * value. For example, (160, 100) reads bytes 160 to 259, the last 100 bytes of a 260-byte
	 * record.
	 */
	private static String field(byte[] message, int offset, int length) {
		return new String(message, offset, length, EUC_KR);
	}

	public String getHdrTrxId() {
		return hdrTrxId;
	}

	public String getHdrDatGbn() {
		return hdrDatGbn;
	}

	public String getHdrInsId() {
		return hdrInsId;
	}

	public String getHdrBakCls() {
		return hdrBakCls;
	}

	public String getHdrBakId() {
		return hdrBakId;
	}

	public String getHdrBakDocseq() {
		return hdrBakDocseq;
	}

	public String getHdrInsDocseq() {
		return hdrInsDocseq;
	}

	public String getHdrTxnDate() {
		return hdrTxnDate;
	}

	public String getUbiCarNumber() {
		return ubiCarNumber;
	}
}

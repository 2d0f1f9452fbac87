/*
 * Builds one fixed-width response message in sendmessage: a header followed by a body. The header
 * widths passed below add up to 160 and the body widths to 619, which together give the 00779
 * length written into the header. One constructor fills the body from the first row of a database
 * result. The other fills it with zeros and blanks plus a caller-supplied error code and message.
 * Both append the header before the body, and the fields keep each padded piece so the getters and
 * the debug log can read them back afterwards.
 */
package com.db.server;

import com.db.server.common.utils.Utils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance builds its message once, during construction; the public setHeaderData,
 * setBodyData and setBodyDataForError only ever append, so calling them again on a built object
 * adds a second copy to the message.
 */
public class ResVO {
	
	private static final Logger logger = LoggerFactory.getLogger(ResVO.class);
	
	Utils utils = new Utils();
	
	/**
	 * Header pieces in wire order; they are set only when a request object is given, otherwise
	 * they stay null.
	 */
	String hdrTrxId;
	String hdrSysId;
	String hdrDocLen;
	String hdrDatGbn;
	String hdrInsId;
	String hdrBakCls;
	String hdrBakId;
	String hdrDocCode;
	String hdrBizCode;
	String hdrTraFlag;
	String hdrDocStatus;
	String hdrRetStatus;
	String hdrSndDate;
	String hdrSndTime;
	String hdrBakDocseq;
	String hdrInsDocseq;
	String hdrTxnDate;
	String hdrTotDoc;
	String hdrCurDoc;
	String hdrAgtCode;
	String hdrBakExt;
	String hdrInsExt;
	
	/**
	 * Body pieces: errorCode takes 6 characters, errorMsg 100, followed by the remaining body
	 * fields in wire order.
	 */
	String errorCode;
	String errorMsg;
	
	String ubiCode;
	String ubiScor;				
	String ubiScorDate;			
	String ubiToKm;				
	String ubiRemainderKm;
	String ubiCarNumber;
	String ubiSetDeviceDate;
	String ubiDeviceCompany;
	String ubiDeviceName;
	String ubiDeviceModel;
	String ubiDevicePrice;
	String allToKm;
	String lastStartDate;
	String lastMonthKm;
	String tripToSumScore;

	/**
	 * The message is assembled only by appends and is never cleared here, so the order of the
	 * append calls is the order of the bytes on the wire.
	 */
	StringBuffer sendmessage = new StringBuffer();
	
	/*
	 * 에러코드가 있을경우
	 * */
	ResVO(ReqVO reqVO,String errorCode,String errorMsg){
		// setBodyDataForError writes the header itself before the body, so this constructor needs
		// no separate header call.
		setBodyDataForError(reqVO, errorCode, errorMsg);
	}
	
	/*
	 * db에서 데이터를 가져왔을 경우
	 * */
	ResVO(ReqVO reqVO,ResultSet resultSet) throws SQLException{		
		// The header must go in first because setBodyData appends straight after it; if
		// setBodyData throws, the constructor fails with only the header appended.
		setHeaderData(reqVO);
		setBodyData(resultSet);		
	}
	
	/*
	 * 헤더데이터세팅
	 * */
	public void setHeaderData(ReqVO reqVO){
		//현재시간 구하기
		SimpleDateFormat ymd =  new SimpleDateFormat("yyyyMMdd");					
	    // Both strings are formatted from the same Calendar instant, so the date and time cannot
	    // disagree when a request crosses midnight. Two separate clock reads could pair one day's
	    // date with the next day's time. The default time zone is used.
	    SimpleDateFormat ymdtm =  new SimpleDateFormat("HHmmss");
	    Calendar c1 = Calendar.getInstance();
	    String strYMD = ymd.format(c1.getTime());
	    String strYMDTM = ymdtm.format(c1.getTime());				    	    
		
	   // With a request, the identifying values are echoed back from it. Without one, fixed
	   // literals are appended in the else branch.
	   if(reqVO!=null)
	   {	
			// Each echoed value is padded to its slot width (9, 3, 1, 3, 2, 3 and so on). The bank
			// sequence number is padded with '0', while the other slots are padded with spaces.
			setHdrTrxId(Utils.leftPad(reqVO.getHdrTrxId(),9,' '));					            // 전문순번
			setHdrSysId(Utils.leftPad(reqVO.hdrSysId,3,' '));    												// 시스템구분                                                                    
			// Fixed total length: the header slots sum to 160 and the body slots to 619, giving
			// 779.
			setHdrDocLen("00779");    	       													  				// 전문길이
			setHdrDatGbn(Utils.leftPad(reqVO.getHdrDatGbn(),1,' '));    										// 데이터 구분 
			setHdrInsId(Utils.leftPad(reqVO.getHdrInsId(),3,' '));    											// 기관코드
			setHdrBakCls(Utils.leftPad(reqVO.getHdrBakCls(),2,' '));			    								// 은행구분
			setHdrBakId(Utils.leftPad(reqVO.getHdrBakId(),3,' '));												// 은행 아이디
			setHdrDocCode("0210");    		   												// 전문코드
			setHdrBizCode("UBIRS ");    		   													// 업무코드                                                                     
			setHdrTraFlag("6");    		   										// 처리구별
			setHdrDocStatus("000");    		   												    // 전문상태
			setHdrRetStatus("000");  		   											    // 응답상태                                                                       
			setHdrSndDate(strYMD);    		   																		// 전송일자
			setHdrSndTime(strYMDTM);    		  																	// 전송시각
			setHdrBakDocseq(Utils.leftPad(reqVO.getHdrBakDocseq(),8,'0'));    		   					//은행사 전문번호
			setHdrInsDocseq(Utils.leftPad(reqVO.getHdrInsDocseq(),8,' '));    		   					// 기관 전문번호                                                                   
			setHdrTxnDate(Utils.leftPad(reqVO.getHdrTxnDate(),8,' '));    		   				//거래일자                                                                                                                  
			setHdrTotDoc("01");    		   													     // 총 전문건수                                                                   
			setHdrCurDoc("01");    		   														 // 현재 문서번호                                                                   
			// The relay code and the two user areas are sent blank at widths 15, 30 and 30.
			setHdrAgtCode(Utils.leftPad(" ",15,' '));    		    										// 중계서버코드                                                                 
			setHdrBakExt(Utils.leftPad(" ",30,' '));    		   												// 은행 사용자영역                                                                 
			setHdrInsExt(Utils.leftPad(" ",30,' '));    		   												// 기관 사용자영역
			
			// Appending in this exact order fixes every later offset, so moving one append shifts
			// all following fields for the receiver.
			sendmessage.append(getHdrTrxId());
			sendmessage.append(getHdrSysId());
			sendmessage.append(getHdrDocLen());
			sendmessage.append(getHdrDatGbn());
			sendmessage.append(getHdrInsId());
			sendmessage.append(getHdrBakCls());
			sendmessage.append(getHdrBakId());
			sendmessage.append(getHdrDocCode());
			sendmessage.append(getHdrBizCode());
			sendmessage.append(getHdrTraFlag());
			sendmessage.append(getHdrDocStatus());
			sendmessage.append(getHdrRetStatus());
			sendmessage.append(getHdrSndDate());
			sendmessage.append(getHdrSndTime());
			sendmessage.append(getHdrBakDocseq());
			sendmessage.append(getHdrInsDocseq());
			sendmessage.append(getHdrTxnDate());
			sendmessage.append(getHdrTotDoc());
			sendmessage.append(getHdrCurDoc());
			sendmessage.append(getHdrAgtCode());
			sendmessage.append(getHdrBakExt());
			sendmessage.append(getHdrInsExt());

			
  	   }
	   else
	   {
			// Literals are appended directly without calling the header setters, so after this
			// branch every header getter returns null.
			sendmessage.append(Utils.leftPad(" ",9,' '));					            // 전문순번			
			
			sendmessage.append("BAS");   // 시스템구분                                                                    
			sendmessage.append("00779"); // 전문길이
			sendmessage.append("T");        // 데이터 구분 
			sendmessage.append("N13"); // 기관코드
			sendmessage.append("51"); // 은행구분
			sendmessage.append("70 ");  // 은행 아이디			
			sendmessage.append("0210"); // 전문코드
			sendmessage.append("UBIRS "); // 업무코드        
			sendmessage.append("6"); // 처리구별						
			sendmessage.append("000"); // 전문상태                
			sendmessage.append("000");  // 응답상태                                           
			sendmessage.append(strYMD);										sendmessage.append(strYMDTM);		// 전송일자    // 전송시각
			// The 24 spaces fill three 8-wide slots at once: bank sequence, institution sequence
			// and transaction date.
			sendmessage.append(Utils.leftPad(" ",24,' '));// 은행사 전문번호(8) 기관 전문번호(8) 거래일자(8): 요청 없음
			sendmessage.append("01");										sendmessage.append("01");	// 총 전문건수// 현재 문서번호                              
			sendmessage.append(Utils.leftPad(" ",15,' '));// 중계서버코드			
			sendmessage.append(Utils.leftPad(" ",30,' '));// 은행 사용자영역			
			sendmessage.append(Utils.leftPad(" ",30,' '));// 기관 사용자영역
	   }	   
	}
	

	/*
	 * 바디데이터 세팅
	 * */
	public void setBodyData(ResultSet resultSet) throws SQLException{
			// A null result set falls to the else branch at the end, which sends error code 010120
			// with an all-blank and all-zero body.
			if(resultSet != null)
			{
				// Jumping to the last row and reading its number counts the rows; on an empty set
				// getRow gives 0. JDBC refuses last() on a forward-only result set, so the
				// statement must produce a scrollable one.
				resultSet.last();											//한행이상의 데이터가 있는지 체크
				int rowCont = resultSet.getRow();							//row 숫자 가져오기
				// Rewinding and then calling next lands on the first row; only that row is read,
				// even when the query returns several.
				resultSet.beforeFirst();
				
				if(rowCont >= 1)
				{					
					resultSet.next();													
					
					//테이블 데이터 가져와서 로그에 남기기
					for(int i=1;i<=resultSet.getMetaData().getColumnCount(); i++){								
						// Every column of the first row is logged at info level as name and value,
						// looking each value up by its column name.
						logger.info(resultSet.getMetaData().getColumnName(i)+" : "+resultSet.getObject(resultSet.getMetaData().getColumnName(i)));	
					}
					
					setErrorCode("000000");
					// Uses character-based padding, unlike the byte-based padding for error texts.
					// "success" is seven ASCII letters, so 93 spaces bring it to 100 in both
					// characters and bytes.
					setErrorMsg(StringUtils.rightPad("success",100," "));
					setUbiCode("01");							
					
					// getInt yields 0 for a SQL NULL, so numeric fields become zero-filled rather
					// than blank. For example, a score of 85 is sent as "0000085" in 7 places.
					setUbiScor(Utils.leftPad(String.valueOf(resultSet.getInt("UBI_SCORE")),7,'0'));								//데이터 가져오기	
					setUbiScorDate(Utils.leftPad(resultSet.getString("UBI_SCORE_DATE"),8,' '));	//데이터 가져오기	
					setUbiToKm(Utils.leftPad(String.valueOf(resultSet.getInt("UBI_TO_KM")),13,'0'));								//데이터 가져오기
					setUbiRemainderKm(Utils.leftPad(String.valueOf(resultSet.getInt("UBI_REMAINDER_KM")),13,'0'));							//데이터 가져오기
					// Text columns are padded on the right to 100 with a byte-based pad, so the
					// values are left-aligned in their slots.
					setUbiCarNumber(Utils.rightPadByte(resultSet.getString("UBI_CAR_NUMBER"),100,' '));//데이터 가져오기
					setUbiSetDeviceDate(Utils.leftPad(resultSet.getString("UBI_SET_DEVICE_DATE"),8,' '));//데이터 가져오기
					setUbiDeviceCompany(Utils.rightPadByte(resultSet.getString("UBI_DEVICE_COMPANY"),100,' '));	//데이터 가져오기
					setUbiDeviceName(Utils.rightPadByte(resultSet.getString("UBI_DEVICE_NAME"),100,' '));	//데이터 가져오기
					setUbiDeviceModel(Utils.rightPadByte(resultSet.getString("UBI_DEVICE_MODEL"),100,' '));		//데이터 가져오기
					setUbiDevicePrice(Utils.leftPad(String.valueOf(resultSet.getInt("UBI_DEVICE_PRICE")),15,'0'));			//데이터 가져오기
					setAllToKm(Utils.leftPad(String.valueOf(resultSet.getInt("ALL_TO_KM")),13,'0'));			//데이터 가져오기
					setLastStartDate(Utils.leftPad(resultSet.getString("LAST_START_DATE"),14,' '));			//데이터 가져오기
					setLastMonthKm(Utils.leftPad(String.valueOf(resultSet.getInt("LAST_MONTH_KM")),13,'0'));			//데이터 가져오기
					setTripToSumScore(Utils.leftPad(String.valueOf(resultSet.getInt("TRIP_TO_SUM_SCORE")),7,'0'));			//데이터 가져오기
				}
				//테이블에 데이터가 없는 경우
				else
				{										
					// A result set with zero rows gets the same code 010120 and the same blank and
					// zero body as the null case and as setBodyDataForError.
					setErrorCode("010120");									// 글로벌 에러코드
					setErrorMsg(Utils.rightPadByte("가입정보 확인 불가",100,' '));				// 글로벌 에러메세지
					setUbiCode("01");				// UBI 회사코드
					setUbiScor(Utils.leftPad("0",7,'0'));										// 안전운전달성점수
					setUbiScorDate(Utils.leftPad(" ",8,' '));				// 안전운전달성일자
					setUbiToKm(Utils.leftPad("0",13,'0'));										// 안전운전달성주행거리
					setUbiRemainderKm(Utils.leftPad("0",13,'0'));											// 미달주행거리
					setUbiCarNumber(Utils.rightPad(" ",100,' '));			// 차량장치목적물명
					setUbiSetDeviceDate(Utils.leftPad(" ",8,' '));			// 차량장치구입일자
					setUbiDeviceCompany(Utils.rightPad(" ",100,' '));		// 차량장치제조사명
					setUbiDeviceName(Utils.rightPad(" ",100,' '));			// 차량장치제품명
					setUbiDeviceModel(Utils.rightPad(" ",100,' '));			// 차량장치모델명
					setUbiDevicePrice(Utils.leftPad("0",15,'0'));											// 블랙박스가액			
					setAllToKm(Utils.leftPad("0",13,'0'));											// 전체주행거리			
					setLastStartDate(Utils.leftPad(" ",14,' '));			// 마지막주행시작일자			
					setLastMonthKm(Utils.leftPad("0",13,'0'));											// 최근7개월간주행거리			
					setTripToSumScore(Utils.leftPad("0",7,'0'));										// 트립별합산안전운전점수
										
				}
			}
			//조회결과가 없는 경우
			else
			{										
				// Same defaults as the zero-row case, so a null result and an empty result look
				// identical to the receiver.
				setErrorCode("010120");									// 글로벌 에러코드
				setErrorMsg(Utils.rightPadByte("가입정보 확인 불가",100,' '));				// 글로벌 에러메세지
				setUbiCode("01");				// UBI 회사코드
				setUbiScor(Utils.leftPad("0",7,'0'));										// 안전운전달성점수
				setUbiScorDate(Utils.leftPad(" ",8,' '));				// 안전운전달성일자
				setUbiToKm(Utils.leftPad("0",13,'0'));										// 안전운전달성주행거리
				setUbiRemainderKm(Utils.leftPad("0",13,'0'));											// 미달주행거리
				setUbiCarNumber(Utils.rightPad(" ",100,' '));			// 차량장치목적물명
				setUbiSetDeviceDate(Utils.leftPad(" ",8,' '));			// 차량장치구입일자
				setUbiDeviceCompany(Utils.rightPad(" ",100,' '));		// 차량장치제조사명
				setUbiDeviceName(Utils.rightPad(" ",100,' '));			// 차량장치제품명
				setUbiDeviceModel(Utils.rightPad(" ",100,' '));			// 차량장치모델명
				setUbiDevicePrice(Utils.leftPad("0",15,'0'));											// 블랙박스가액			
				setAllToKm(Utils.leftPad("0",13,'0'));											// 전체주행거리			
				setLastStartDate(Utils.leftPad(" ",14,' '));			// 마지막주행시작일자			
				setLastMonthKm(Utils.leftPad("0",13,'0'));											// 최근7개월간주행거리			
				setTripToSumScore(Utils.leftPad("0",7,'0'));										// 트립별합산안전운전점수
			}
				// Body append order, the same as in setBodyDataForError; the two lists must stay
				// in step or the two response kinds will disagree on offsets.
				sendmessage.append(getErrorCode());						//글로벌 에러코드
				sendmessage.append(getErrorMsg());						//글로벌 에러메세지
				sendmessage.append(getUbiCode());						//UBI 회사코드
				sendmessage.append(getUbiScor());						//안전운전달성점수
				sendmessage.append(getUbiScorDate());					//안전운전달성일자
				sendmessage.append(getUbiToKm());						//안전운전달성주행거리
				sendmessage.append(getUbiRemainderKm());				//미달주행거리
				sendmessage.append(getUbiCarNumber());				//차량장치목적물명
				sendmessage.append(getUbiSetDeviceDate());			//차량장치구입일자
				sendmessage.append(getUbiDeviceCompany());		//차량장치제조사명
				sendmessage.append(getUbiDeviceName());			//차량장치제품명
				sendmessage.append(getUbiDeviceModel());			//차량장치모델명
				sendmessage.append(getUbiDevicePrice());				//블랙박스가액			
				sendmessage.append(getAllToKm());				//전체주행거리			
				sendmessage.append(getLastStartDate());			//마지막주행시작일자			
				sendmessage.append(getLastMonthKm());					//최근7개월간주행거리			
				sendmessage.append(getTripToSumScore());				//트립별합산안전운전점수
	
				// Each debug line shows the expected width in parentheses beside the value's byte
				// length in the platform default charset. A mismatch there points to the field
				// that shifts the rest of the message.
				logger.debug("오류코드 (6) : ["+getErrorCode()+"]("+getErrorCode().getBytes().length+")");
				logger.debug("오류메시지 (100) : ["+getErrorMsg()+"]("+getErrorMsg().getBytes().length+")");
				logger.debug("UBI회사코드 (2) : ["+getUbiCode()+"]("+getUbiCode().getBytes().length+")");
				logger.debug("안전운전달성점수 (7) : ["+getUbiScor()+"]("+getUbiScor().getBytes().length+")");
				logger.debug("안전운전달성일자 (8) : ["+getUbiScorDate()+"]("+getUbiScorDate().getBytes().length+")");
				logger.debug("안전운전달성주행거리 (13) : ["+getUbiToKm()+"]("+getUbiToKm().getBytes().length+")");
				logger.debug("미달주행거리 (13) : ["+getUbiRemainderKm()+"]("+getUbiRemainderKm().getBytes().length+")");
				logger.debug("차량장치목적물명 (100) : ["+getUbiCarNumber()+"]("+getUbiCarNumber().getBytes().length+")");
				logger.debug("차량장치구입일자 (8) : ["+getUbiSetDeviceDate()+"]("+getUbiSetDeviceDate().getBytes().length+")");
				logger.debug("차량장치제조사명 (100) : ["+getUbiDeviceCompany()+"]("+getUbiDeviceCompany().getBytes().length+")");
				logger.debug("차량장치제품명 (100) : ["+getUbiDeviceName()+"]("+getUbiDeviceName().getBytes().length+")");
				logger.debug("차량장치모델명 (100) : ["+getUbiDeviceModel()+"]("+getUbiDeviceModel().getBytes().length+")");
				logger.debug("블랙박스가액 (15) : ["+getUbiDevicePrice()+"]("+getUbiDevicePrice().getBytes().length+")");
				logger.debug("전체주행거리 (13) : ["+getAllToKm()+"]("+getAllToKm().getBytes().length+")");
				logger.debug("마지막주행시작일자 (14) : ["+getLastStartDate()+"]("+getLastStartDate().getBytes().length+")");
				logger.debug("최근7개월간주행거리 (13) : ["+getLastMonthKm()+"]("+getLastMonthKm().getBytes().length+")");
				logger.debug("트립별합산안전운전점수 (7) : ["+getTripToSumScore()+"]("+getTripToSumScore().getBytes().length+")");
		}
	
	/**
	 * Usable on its own as well as from the constructor. Because it appends a header and a body,
	 * calling it on an already-built object doubles the message.
	 */
	public void setBodyDataForError(ReqVO reqVO,String errorCode,String errorMsg){		
		setHeaderData(reqVO);
		
		// The code is appended as given with no padding, so a caller must pass exactly 6
		// characters to keep the 779-byte layout.
		setErrorCode(errorCode);									// 글로벌 에러코드
		// Byte-based padding keeps multi-byte message text at 100 bytes, as in the no-data
		// branches.
		setErrorMsg(Utils.rightPadByte(errorMsg,100,' '));					// 글로벌 에러메세지
		setUbiCode("01");				// UBI 회사코드
		setUbiScor(Utils.leftPad("0",7,'0'));										// 안전운전달성점수
		setUbiScorDate(Utils.leftPad(" ",8,' '));				// 안전운전달성일자
		setUbiToKm(Utils.leftPad("0",13,'0'));										// 안전운전달성주행거리
		setUbiRemainderKm(Utils.leftPad("0",13,'0'));											// 미달주행거리
		setUbiCarNumber(Utils.rightPad(" ",100,' '));			// 차량장치목적물명
		setUbiSetDeviceDate(Utils.leftPad(" ",8,' '));			// 차량장치구입일자
		setUbiDeviceCompany(Utils.rightPad(" ",100,' '));		// 차량장치제조사명
		setUbiDeviceName(Utils.rightPad(" ",100,' '));			// 차량장치제품명
		setUbiDeviceModel(Utils.rightPad(" ",100,' '));			// 차량장치모델명
		setUbiDevicePrice(Utils.leftPad("0",15,'0'));											// 블랙박스가액			
		setAllToKm(Utils.leftPad("0",13,'0'));											// 전체주행거리			
		setLastStartDate(Utils.leftPad(" ",14,' '));			// 마지막주행시작일자			
		setLastMonthKm(Utils.leftPad("0",13,'0'));											// 최근7개월간주행거리			
		setTripToSumScore(Utils.leftPad("0",7,'0'));										// 트립별합산안전운전점수
		
		sendmessage.append(getErrorCode());						//글로벌 에러코드
		sendmessage.append(getErrorMsg());						//글로벌 에러메세지
		sendmessage.append(getUbiCode());						//UBI 회사코드
		sendmessage.append(getUbiScor());						//안전운전달성점수
		sendmessage.append(getUbiScorDate());					//안전운전달성일자
		sendmessage.append(getUbiToKm());						//안전운전달성주행거리
		sendmessage.append(getUbiRemainderKm());				//미달주행거리
		sendmessage.append(getUbiCarNumber());				//차량장치목적물명
		sendmessage.append(getUbiSetDeviceDate());			//차량장치구입일자
		sendmessage.append(getUbiDeviceCompany());		//차량장치제조사명
		sendmessage.append(getUbiDeviceName());			//차량장치제품명
		sendmessage.append(getUbiDeviceModel());			//차량장치모델명
		sendmessage.append(getUbiDevicePrice());				//블랙박스가액			
		sendmessage.append(getAllToKm());				//전체주행거리			
		sendmessage.append(getLastStartDate());			//마지막주행시작일자			
		sendmessage.append(getLastMonthKm());					//최근7개월간주행거리			
		sendmessage.append(getTripToSumScore());				//트립별합산안전운전점수
	}

	public String getHdrTrxId() {
		return hdrTrxId;
	}

	public void setHdrTrxId(String hdrTrxId) {
		this.hdrTrxId = hdrTrxId;
	}

	public String getHdrSysId() {
		return hdrSysId;
	}

	public void setHdrSysId(String hdrSysId) {
		this.hdrSysId = hdrSysId;
	}

	public String getHdrDocLen() {
		return hdrDocLen;
	}

	public void setHdrDocLen(String hdrDocLen) {
		this.hdrDocLen = hdrDocLen;
	}

	public String getHdrDatGbn() {
		return hdrDatGbn;
	}

	public void setHdrDatGbn(String hdrDatGbn) {
		this.hdrDatGbn = hdrDatGbn;
	}

	public String getHdrInsId() {
		return hdrInsId;
	}

	public void setHdrInsId(String hdrInsId) {
		this.hdrInsId = hdrInsId;
	}

	public String getHdrBakCls() {
		return hdrBakCls;
	}

	public void setHdrBakCls(String hdrBakCls) {
		this.hdrBakCls = hdrBakCls;
	}

	public String getHdrBakId() {
		return hdrBakId;
	}

	public void setHdrBakId(String hdrBakId) {
		this.hdrBakId = hdrBakId;
	}

	public String getHdrDocCode() {
		return hdrDocCode;
	}

	public void setHdrDocCode(String hdrDocCode) {
		this.hdrDocCode = hdrDocCode;
	}

	public String getHdrBizCode() {
		return hdrBizCode;
	}

	public void setHdrBizCode(String hdrBizCode) {
		this.hdrBizCode = hdrBizCode;
	}

	public String getHdrTraFlag() {
		return hdrTraFlag;
	}

	public void setHdrTraFlag(String hdrTraFlag) {
		this.hdrTraFlag = hdrTraFlag;
	}

	public String getHdrDocStatus() {
		return hdrDocStatus;
	}

	public void setHdrDocStatus(String hdrDocStatus) {
		this.hdrDocStatus = hdrDocStatus;
	}

	public String getHdrRetStatus() {
		return hdrRetStatus;
	}

	public void setHdrRetStatus(String hdrRetStatus) {
		this.hdrRetStatus = hdrRetStatus;
	}

	public String getHdrSndDate() {
		return hdrSndDate;
	}

	public void setHdrSndDate(String hdrSndDate) {
		this.hdrSndDate = hdrSndDate;
	}

	public String getHdrSndTime() {
		return hdrSndTime;
	}

	public void setHdrSndTime(String hdrSndTime) {
		this.hdrSndTime = hdrSndTime;
	}

	public String getHdrBakDocseq() {
		return hdrBakDocseq;
	}

	public void setHdrBakDocseq(String hdrBakDocseq) {
		this.hdrBakDocseq = hdrBakDocseq;
	}

	public String getHdrInsDocseq() {
		return hdrInsDocseq;
	}

	public void setHdrInsDocseq(String hdrInsDocseq) {
		this.hdrInsDocseq = hdrInsDocseq;
	}

	public String getHdrTxnDate() {
		return hdrTxnDate;
	}

	public void setHdrTxnDate(String hdrTxnDate) {
		this.hdrTxnDate = hdrTxnDate;
	}

	public String getHdrTotDoc() {
		return hdrTotDoc;
	}

	public void setHdrTotDoc(String hdrTotDoc) {
		this.hdrTotDoc = hdrTotDoc;
	}

	public String getHdrCurDoc() {
		return hdrCurDoc;
	}

	public void setHdrCurDoc(String hdrCurDoc) {
		this.hdrCurDoc = hdrCurDoc;
	}

	public String getHdrAgtCode() {
		return hdrAgtCode;
	}

	public void setHdrAgtCode(String hdrAgtCode) {
		this.hdrAgtCode = hdrAgtCode;
	}

	public String getHdrBakExt() {
		return hdrBakExt;
	}

	public void setHdrBakExt(String hdrBakExt) {
		this.hdrBakExt = hdrBakExt;
	}

	public String getHdrInsExt() {
		return hdrInsExt;
	}

	public void setHdrInsExt(String hdrInsExt) {
		this.hdrInsExt = hdrInsExt;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * The body getters replace a null field with a default and store it, so appending never writes
	 * the four characters "null" that StringBuffer produces for a null String. The header getters
	 * have no such default.
	 */
	public String getUbiCode() {
		if(this.ubiCode == null)
			this.ubiCode = " ";
		return ubiCode;
	}

	public void setUbiCode(String ubiCode) {
		this.ubiCode = ubiCode;
	}

	/**
	 * Numeric fields default to "0", the text and date fields default to a single space.
	 */
	public String getUbiScor() {
		if(this.ubiScor == null)
			this.ubiScor = "0";
		return ubiScor;
	}

	public void setUbiScor(String ubiScor) {
		this.ubiScor = ubiScor;
	}

	public String getUbiScorDate() {
		if(this.ubiScorDate == null)
			this.ubiScorDate = " ";
		return ubiScorDate;
	}

	public void setUbiScorDate(String ubiScorDate) {
		this.ubiScorDate = ubiScorDate;
	}

	public String getUbiToKm() {
		if(this.ubiToKm == null)
			this.ubiToKm = "0";
		return ubiToKm;
	}

	public void setUbiToKm(String ubiToKm) {
		this.ubiToKm = ubiToKm;
	}

	public String getUbiRemainderKm() {
		if(this.ubiRemainderKm == null)
			this.ubiRemainderKm = "0";
		return ubiRemainderKm;
	}

	public void setUbiRemainderKm(String ubiRemainderKm) {
		this.ubiRemainderKm = ubiRemainderKm;
	}

	public String getUbiCarNumber() {
		if(this.ubiCarNumber == null)
			this.ubiCarNumber = " ";
		return ubiCarNumber;
	}

	public void setUbiCarNumber(String ubiCarNumber) {
		this.ubiCarNumber = ubiCarNumber;
	}

	public String getUbiSetDeviceDate() {
		if(this.ubiSetDeviceDate == null)
			this.ubiSetDeviceDate = " ";
		return ubiSetDeviceDate;
	}

	public void setUbiSetDeviceDate(String ubiSetDeviceDate) {
		this.ubiSetDeviceDate = ubiSetDeviceDate;
	}

	public String getUbiDeviceCompany() {
		if(this.ubiDeviceCompany == null)
			this.ubiDeviceCompany = "";
		return ubiDeviceCompany;
	}

	public void setUbiDeviceCompany(String ubiDeviceCompany) {
		this.ubiDeviceCompany = ubiDeviceCompany;
	}

	public String getUbiDeviceName() {
		if(this.ubiDeviceName == null)
			this.ubiDeviceName = " ";
		return ubiDeviceName;
	}

	public void setUbiDeviceName(String ubiDeviceName) {
		this.ubiDeviceName = ubiDeviceName;
	}

	public String getUbiDeviceModel() {
		if(this.ubiDeviceModel == null)
			this.ubiDeviceModel = " ";
		return ubiDeviceModel;
	}

	public void setUbiDeviceModel(String ubiDeviceModel) {
		this.ubiDeviceModel = ubiDeviceModel;
	}

	public String getUbiDevicePrice() {
		if(this.ubiDevicePrice == null)
			this.ubiDevicePrice = "0";
		return ubiDevicePrice;
	}

	public void setUbiDevicePrice(String ubiDevicePrice) {
		this.ubiDevicePrice = ubiDevicePrice;
	}

	/**
	 * Returns the live buffer itself, so changes a caller makes to it alter this object's message.
	 */
	public StringBuffer getSendmessage() {
		return sendmessage;
	}

	/**
	 * Swapping the buffer drops everything appended so far; later appends go to the new one.
	 */
	public void setSendmessage(StringBuffer sendmessage) {
		this.sendmessage = sendmessage;
	}

	/**
	 * Same null default as the other numeric body getters; the constructors always set this field,
	 * so the default only matters if it is later set to null.
	 */
	public String getAllToKm() {
		if(this.allToKm == null)
			this.allToKm = "0";
		return allToKm;
	}

	public void setAllToKm(String allToKm) {
		this.allToKm = allToKm;
	}

	/**
	 * Defaults to one space; a built message already holds the 14-wide value set by the
	 * constructor.
	 */
	public String getLastStartDate() {
		if(this.lastStartDate == null)
			this.lastStartDate = " ";
		return lastStartDate;
	}

	public void setLastStartDate(String lastStartDate) {
		this.lastStartDate = lastStartDate;
	}	

	public String getLastMonthKm() {
		if(this.lastMonthKm == null)
			this.lastMonthKm = "0";
		return lastMonthKm;
	}

	public void setLastMonthKm(String lastMonthKm) {
		this.lastMonthKm = lastMonthKm;
	}

	/**
	 * The last body getter that is appended; its 7 places end the message at position 779.
	 */
	public String getTripToSumScore() {
		if(this.tripToSumScore == null)
			this.tripToSumScore = "0";
		return tripToSumScore;
	}

	public void setTripToSumScore(String tripToSumScore) {
		this.tripToSumScore = tripToSumScore;
	}
}

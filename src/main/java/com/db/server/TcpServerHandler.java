/*
 * Answers each decoded request by parsing it into ReqVO and looking up its car number in UBI_INFO.
 * Every message opens and closes its own JDBC connection. The result set is handed to ResVO, and
 * the built reply is written back on the channel. Any failure along the way produces an error
 * reply with code 999999 instead.
 */
package com.db.server;

import com.db.server.common.logger.HandlerLogManager;
import com.db.server.common.utils.ConfigManager;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/*
 * 요청전문 -> UBI_INFO 조회 -> 응답전문 (779 bytes)
 * */
public class TcpServerHandler extends SimpleChannelInboundHandler<byte[]> {

	private static final String SELECT_UBI_INFO =
			"SELECT UBI_CAR_NUMBER, UBI_SCORE, UBI_SCORE_DATE, UBI_TO_KM, UBI_REMAINDER_KM, UBI_SET_DEVICE_DATE,"
			+ " UBI_DEVICE_COMPANY, UBI_DEVICE_NAME, UBI_DEVICE_MODEL, UBI_DEVICE_PRICE, ALL_TO_KM,"
			+ " LAST_START_DATE, LAST_MONTH_KM, TRIP_TO_SUM_SCORE FROM UBI_INFO WHERE UBI_CAR_NUMBER = ?";

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, byte[] message) {
		// Stays null when parsing throws, and the error reply is then built with a null request.
		ReqVO reqVO = null;
		ResVO resVO;

		try {
			reqVO = new ReqVO(message);

			// ResVO.setBodyData 가 last()/beforeFirst() 를 쓰므로 스크롤 가능한 ResultSet
			try (Connection conn = DriverManager.getConnection(ConfigManager.getProperty("db.url"),
					ConfigManager.getProperty("db.user"), ConfigManager.getProperty("db.password"));
				 PreparedStatement pstmt = conn.prepareStatement(SELECT_UBI_INFO,
						 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {

				// Trim removes the padding of the 100-byte field, so only the plate text is bound
				// as the parameter.
				pstmt.setString(1, reqVO.getUbiCarNumber().trim());

				try (ResultSet resultSet = pstmt.executeQuery()) {
					// ResVO reads the rows here, inside the try block, because the result set and
					// connection close when the block exits.
					resVO = new ResVO(reqVO, resultSet);
				}
			}
		} catch (Exception e) {
			// Catches short messages, connection failures and SQL errors alike, so the client
			// always gets a reply.
			HandlerLogManager.error(TcpServerHandler.class, " UBI inquiry fail", e);
			resVO = new ResVO(reqVO, "999999", "시스템 오류");
		}

		// UTF-8 로 넘기면 TcpServerEncoder 가 EUC-KR 로 바꿔 보낸다
		ctx.writeAndFlush(Unpooled.copiedBuffer(resVO.getSendmessage(), CharsetUtil.UTF_8));
	}
}

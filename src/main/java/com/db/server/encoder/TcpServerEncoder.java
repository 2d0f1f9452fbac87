/*
 * Netty outbound encoder that re-encodes the text in a ByteBuf from UTF-8 to EUC-KR before sending
 * it.
 */
package com.db.server.encoder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TcpServerEncoder extends MessageToByteEncoder {

	private static final Logger logger = LoggerFactory.getLogger(TcpServerEncoder.class);

	@Override
	protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {

		// Byte[] msg -> String msg
		ByteBuf tmpOut = (ByteBuf) msg;
		// msg must be a ByteBuf, otherwise the cast throws ClassCastException; its readable bytes
		// are read as UTF-8 text.
		String orgStr = tmpOut.toString(Charset.forName("UTF-8"));

		// String msg -> euc-kr bytes
		tmpOut = Unpooled.buffer();

		try {
			tmpOut.writeBytes(orgStr.getBytes("euc-kr"));			
		} catch (UnsupportedEncodingException e) {
			logger.error("UnsupportedEncodingException", e);
		}

		// The new buffer is written and flushed through ctx directly, so out stays empty. If
		// EUC-KR is unavailable, the empty buffer is still sent.
		ctx.writeAndFlush(tmpOut);
	}

}

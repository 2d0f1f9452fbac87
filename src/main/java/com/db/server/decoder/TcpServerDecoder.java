/*
 * Netty inbound decoder that copies the buffered bytes into a byte array and passes it on as one
 * message. It waits until at least 4 bytes are buffered, and it forwards the array only when the
 * size check allows; otherwise the bytes are logged as hex and not passed on.
 */
package com.db.server.decoder;

import com.db.server.common.logger.HandlerLogManager;
import com.db.server.common.utils.ByteUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;
import java.util.logging.Logger;

public class TcpServerDecoder extends ByteToMessageDecoder {

	private static final Logger logger = Logger.getLogger(TcpServerDecoder.class.getName());
	/**
	 * Shared across decode calls on this instance and overwritten for each frame.
	 */
	byte[] byteArray = null;

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {

		// Returning without adding to out lets ByteToMessageDecoder call decode again when more
		// data arrives.
		if(in.readableBytes() < 4){
			return;
		}

		byteArray = ByteUtils.bytebufToByteArray(in);

		HandlerLogManager.info(TcpServerDecoder.class,
				"D===================================================================");
		HandlerLogManager.info(TcpServerDecoder.class, " Decoder Message Size  : " + byteArray.length);

		HandlerLogManager.info(TcpServerDecoder.class,
				"D===================================================================");

		// The check reads the readable count of in after the copy above. When it is 10 or more,
		// the copy is logged and not added to out.
		if(checkLimitSize(in)){

			HandlerLogManager.info(TcpServerDecoder.class,
					"E================================================================"
			);
			HandlerLogManager.info(TcpServerDecoder.class, "Error Bytes : " + ByteUtils.byteToHexString(byteArray));
			HandlerLogManager.info(TcpServerDecoder.class,
					"E================================================================"
			);

			return;
		}

		out.add(byteArray);

	}

	/**
	 * Returns true when the buffer holds limitCount (10) or more readable bytes: 9 gives false and
	 * 10 gives true.
	 */
	private boolean checkLimitSize(ByteBuf buffer){

		int limitCount = 10;

		boolean returnFg = false;

		if(buffer.readableBytes() < limitCount){
			returnFg = false;
		}else{
			returnFg = true;
		}
		
		return  returnFg;
	}
}

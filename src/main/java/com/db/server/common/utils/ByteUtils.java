/*
 * Static helpers that convert between byte arrays and hex strings, integers, doubles, bit arrays
 * and Netty ByteBufs, mostly in big-endian order with little-endian variants. The class keeps no
 * state. Some helpers build on others: the bit-array methods call byteToBinaryString, and the
 * checksum methods combine byteToInt with intTo2Byte.
 */
package com.db.server.common.utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;

public class ByteUtils {
	/**
	 * HexString to Bytes
	 */
	public static byte[] getHexStringToBytes(String data) {
		// An odd-length string gets a leading "0", so "ABC" becomes "0ABC" and yields {0x0A,
		// 0xBC}.
		if( data == null || data.length()%2 != 0 ) {
			StringBuffer sb = new StringBuffer();
			sb.append("0");
			sb.append(data);
			data = sb.toString();
		}
		String hexString = "";
		byte[] responseBytes = new byte[data.length()/2];
		for (int i = 0; i < responseBytes.length; i++) {
			hexString = data.substring(i*2, i*2+2);
			// byteValue keeps only the low 8 bits of the parsed pair, so "FF" becomes -1.
			responseBytes[i] = new BigInteger(hexString, 16).byteValue();
		}
		return responseBytes;
	}
	
	/**
	 * HexString to SingleByte
	 */
	public static byte getHexStringToByte(String data) {
		if( data == null || data.length()%2 != 0 ) {
			StringBuffer sb = new StringBuffer();
			sb.append("0");
			sb.append(data);
			data = sb.toString();
		}
		// The whole string is parsed and only its lowest byte is kept, so "1FF" becomes "01FF" and
		// returns 0xFF.
		return new BigInteger(data, 16).byteValue();
	}
	
	/**
	 * Single Byte to HexString
	 */
	public static String singleByteToHexString(byte buf) {
		String format = "0x%02X";
		StringBuffer packet = new StringBuffer();
		packet.append(String.format(format,buf));	
		return packet.toString();
	}
	
	/**
	 * Byte to HexString
	 */
	public static String byteToHexString(byte buf[]) {
		String format = "0x%02X, ";
		StringBuffer packet = new StringBuffer();
		for (int loop = 0; loop < buf.length; loop++) {
			// The last element drops the separator, so {1, 2} gives "0x01, 0x02". An empty array
			// gives "".
			if(loop == buf.length - 1) {
				format = format.replace(", ", "");
			}
			packet.append(String.format(format,buf[loop]));
		}	
		return packet.toString();
	}
	
	/**
	 * Short to Byte
	 */
	public static byte[] shortToByte(int num) {
		byte[] shortToByte = new byte[2];
		// The new array starts at zero, so |= acts as plain assignment. Only the low 16 bits of
		// num are used, high byte first: 0x1234 gives {0x12, 0x34}.
		shortToByte[0] |= ((num >> 8) & 0xFF);
		shortToByte[1] |= (num & 0xFF);
		return shortToByte;
	}
	
	/**
	 * Short to Byte Little-Endian
	 */
	public static byte[] shortToByteLittle(int num) {
		byte[] shortToByte = new byte[2];
		// This is the same split in reverse order: 0x1234 gives {0x34, 0x12}.
		shortToByte[0] |= (num & 0xFF);
		shortToByte[1] |= ((num >> 8) & 0xFF);
		return shortToByte;
	}
	
	/**
	 * ASCII String to Byte
	 * first 4 characters
	 */
	public static byte[] asciiStringToByte(String tempString) {
		// The string needs at least four characters, or charAt throws
		// StringIndexOutOfBoundsException. Any characters after the fourth are ignored.
		byte[] stringByte = new byte[4];
		stringByte[0] = charToByte(tempString.charAt(0));
		stringByte[1] = charToByte(tempString.charAt(1));
		stringByte[2] = charToByte(tempString.charAt(2));
		stringByte[3] = charToByte(tempString.charAt(3));
		return stringByte;
	}
	
	/**
	 * ASCII Character to Byte
	 * return 1 byte
	 */
	public static byte charToByte(char tempChar) {
		// Only the low 8 bits of the UTF-16 char survive, so a character above 0xFF loses its high
		// byte.
		byte charToByte = (byte)(tempChar & 0xFF);
		return charToByte;
	}
	
	/**
	 * Byte Unsigned to Int
	 * 
	 */
	public static int byteToInt(byte buf) {
		return (buf & 0xff);
	}
	
	/**
	 * Integer to Byte
	 */
	public static byte[] intToByte(int num) {
		// ByteBuffer defaults to big-endian, so 1 gives {0, 0, 0, 1}.
		return  ByteBuffer.allocate(4).putInt(num).array(); 
	}
	
	/**
	 * Integer to 2 Byte Big Endian
	 */
	public static byte[] intTo2Byte(int num) {
		byte[] byteArray = new byte[2];
		// Bits above 16 are dropped: 0x12345 gives {0x23, 0x45}.
		byteArray[0] = (byte) (num >> 8);
		byteArray[1] = (byte) num;
		return byteArray;
	}
	
	/**
	 * Integer to Byte Little Endian
	 */
	public static byte[] intToByteLittleEndian(int num) {
		byte[] byteArray = new byte[4];
		byteArray[3] = (byte) (num >> 24);
		byteArray[2] = (byte) (num >> 16);
		byteArray[1] = (byte) (num >> 8);
		byteArray[0] = (byte) num;
		return byteArray;
	}
	
	/**
	 * 2Byte to Integer
	 */
	public static int twoByteToInt(byte[] bytes) {
		// Masking stops sign extension, so {0xFF, 0x01} gives 65281 rather than a negative value.
		int number = ((bytes[0] & 0xff) << 8) | ((bytes[1] & 0xff));
		return number;
	}
	
	/**
	 * Byte to Integer
	 */
	public static int bytesToInt(byte[] bytes) {
		// The first four bytes are read high byte first. A set top bit makes the result negative.
		int number = ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16)
		      | ((bytes[2] & 0xff) << 8) | ((bytes[3] & 0xff));
		return number;
	}
	
	/**
	 * Byte to Integer Little Endian
	 */
	public static int bytesToIntLittleEndian(byte[] bytes) {
		int number = ((bytes[3] & 0xff) << 24) | ((bytes[2] & 0xff) << 16)
		      | ((bytes[1] & 0xff) << 8) | ((bytes[0] & 0xff));
		return number;
	}
	
	/**
	 * Bytes to Integer
	 */
	public static int bytesToInt(byte[] buf, int start, int length){
		// Reading past the end of buf throws. A negative length throws NegativeArraySizeException.
		// Any length outside 1 to 4 falls through to 0.
		byte[] countBytes  = new byte[length];
		for(int i=0; i<length; i++){
			countBytes[i] = buf[start+i];
		}
		
		switch(length){
			case 1:
				return countBytes[0] & 0xff;
			case 2:
				// For example, bytes {0x01, 0x02} at start give 258.
				return (countBytes[0] & 0xff) << 8 | 
					(countBytes[1] & 0xff);
			case 3:
				return (countBytes[0] & 0xff) << 16 | 
					((countBytes[1] & 0xff) << 8) |
					(countBytes[2] & 0xff);
			case 4:
				return (countBytes[0] & 0xff) << 24 | 
					((countBytes[1] & 0xff) << 16) | 
					((countBytes[2] & 0xff) << 8) |
					(countBytes[3] & 0xff);
		}
		return 0;
	}
	
	/**
	 * Byte to Double
	 */
	public static double bytesToDouble(byte[] bytes) {
		// The first 8 bytes are read as a big-endian IEEE 754 double. Fewer than 8 bytes throws
		// BufferUnderflowException.
		return ByteBuffer.wrap(bytes).getDouble();
	}
	
	/**
	 * Byte to 8-bit binary String, most significant bit first
	 */
	public static String byteToBinaryString(byte n) {
	        StringBuilder sb = new StringBuilder("00000000");
	        for (int bit = 0; bit < 8; bit++) {
	            // Bit 0 is written to index 7, so the most significant bit comes first: 5 gives
	            // "00000101". Sign extension from >> does not matter because only bits 0 to 7 are
	            // tested, so -1 gives "11111111".
	            if (((n >> bit) & 1) > 0) {
	                sb.setCharAt(7 - bit, '1');
	            }
	        }
	        return sb.toString();
	}
	
	/**
	 * Byte bit to Int Array
	 */
	public static int[] byteToBinaryInt(byte[] bytes) {
		int index = 0;
		// Each byte fills 8 slots of 0 or 1, most significant bit first, in input order.
		int[] resIntArray = new int[bytes.length*8];
		for(int i = 0; i < bytes.length; i++) {
			String binaryString = byteToBinaryString(bytes[i]);
			for(int j = 0; j < binaryString.length(); j++) {
				resIntArray[index] = Character.getNumericValue(binaryString.charAt(j));
				index++;
			}
		}
		return resIntArray;
	}
	
	/**
	 * Byte bit to Int Array
	 */
	public static int[] byteToBinaryInt(byte b) {
		int index = 0;
		int[] resIntArray = new int[8];
		String binaryString = byteToBinaryString(b);
		for(int i = 0; i < binaryString.length(); i++) {
			resIntArray[index] = Character.getNumericValue(binaryString.charAt(i));
			index++;
		}
		return resIntArray;
	}

	/**
	 * BigEndian to LittleEndian
	 */
	public static byte[] bigEndianToLittleEndian(byte[] bigBuf) {
		int size = bigBuf.length;
		int tmpSize = size;
		byte[] buf = new byte[size];
		// The bytes are reversed into a new array and the input is left unchanged. Reversal undoes
		// itself, so this method and littleEndianToBigEndian do the same thing.
		for (int i=0; i<size; i++) {
			buf[i] = bigBuf[tmpSize-1];
			tmpSize--;
		}
		return buf;
	}
	
	/**
	 * LittleEndian to BigEndian
	 */
	public static byte[] littleEndianToBigEndian(byte[] littleBuf) {
		int size = littleBuf.length;
		int tmpSize = size;
		byte[] buf = new byte[size];
		for (int i=0; i<size; i++) {
			buf[i] = littleBuf[tmpSize-1];
			tmpSize--;
		}
		return buf;
	}
	
	/**
	 * bytebuf To Byte
	 */
	public static byte[] bytebufToByteArray(ByteBuf buffer) {
		// This consumes every readable byte and advances the buffer's readerIndex to its
		// writerIndex.
		int length = buffer.readableBytes();
		byte[] byteArr = new byte[length];
		
		for (int i=0; i<length; i++) {
			byteArr[i] = buffer.readByte();
		}
		
		return byteArr;
	}
	
	/**
	 * byteArray To byteBuf
	 */
	public static ByteBuf byteArrayToByteBuf(byte[] byteArr) {
		// wrappedBuffer shares the array instead of copying it, so later writes to byteArr show up
		// in the buffer.
		ByteBuf buffer = Unpooled.wrappedBuffer(byteArr);
		return buffer;
	}
	
	/**
	 * byteArray To byteBuf, re-encoded as KSC5601
	 */
	public static ByteBuf byteArrayToByteBufCharset(byte[] byteArr, String charset) {
		String message = "";
		try {
			// The input is decoded as UTF-8. If that decode throws, message stays "".
			message = new String(byteArr, "UTF-8");
			message.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ByteBuf buffer = null;
		try {
			// The outgoing bytes are always KSC5601, whatever charset was passed. If the JVM lacks
			// KSC5601, the exception is printed and null is returned.
			buffer = Unpooled.wrappedBuffer(message.getBytes("KSC5601"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return buffer;
	}
	
	/**
	 * DateString to byte
	 */
	public static byte[] dateStringToByteArray(String date) {
		// getBytes() with no argument uses the platform default charset.
		byte[] dateBytes = date.getBytes();
		
		return dateBytes;
	}
	
	// Two's complement of the unsigned byte sum, as 2 bytes
	public static byte[] bytesToChecksumBytes(byte[] byteArr) {
		int sum = 0;
		
		for (int i=0; i<byteArr.length; i++) {
			sum += byteToInt(byteArr[i]);
		}
		
		// ~sum+1 equals -sum, and intTo2Byte keeps its low 16 bits. Adding the checksum to the sum
		// therefore gives 0 modulo 65536. For {0x01, 0x02}, the sum is 3 and the result is {0xFF,
		// 0xFD}. An empty array gives {0x00, 0x00}.
		int tComplement = ~sum+1;
		
		return intTo2Byte(tComplement);
	}
	
	/**
	 * This is the single-byte form of the checksum: 0x80 gives a sum of 128 and returns {0xFF,
	 * 0x80}.
	 */
	public static byte[] bytesToChecksumBytes(byte oneByte) {
		int sum = byteToInt(oneByte);
		
		int tComplement = ~sum+1;
		
		return intTo2Byte(tComplement);
	}
	
}

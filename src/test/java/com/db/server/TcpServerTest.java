/*
 * Starts the real TCP server on a free port, seeds two UBI_INFO rows in MariaDB, then sends
 * fixed-width EUC-KR requests over one socket. Each reply is read as exactly 779 bytes and checked
 * at fixed byte offsets for a full row, a mostly NULL row, an unknown car and an unparseable
 * message.
 */
package com.db.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.db.server.common.utils.ConfigManager;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/* 실제 기동(TcpServer.main) + MariaDB 로 UBI 조회 */
class TcpServerTest {

	private static final Charset EUC_KR = Charset.forName("EUC-KR");

	private static final String HEADER = "123456789BAS00260TN135170 0200UBIRS 600000020261210120000"
			+ "000000010000000220261210" + "0101" + " ".repeat(75);

	@Test
	void answersInquiriesFromUbiInfo() throws Exception {
		// Binding port 0 and closing it finds a free port, passed on through the server.port
		// system property before the server thread starts.
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("server.port", String.valueOf(port));
		Thread server = new Thread(() -> {
			try {
				TcpServer.main(new String[0]);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		server.setDaemon(true);
		server.start();

		try (Connection conn = DriverManager.getConnection(ConfigManager.getProperty("db.url"),
				ConfigManager.getProperty("db.user"), ConfigManager.getProperty("db.password"));
			 Statement stmt = conn.createStatement()) {
			// Deleting first lets the fixed car numbers be inserted again on a rerun.
			stmt.executeUpdate("DELETE FROM UBI_INFO WHERE UBI_CAR_NUMBER IN ('99가9901', '99나9902')");
			stmt.executeUpdate("INSERT INTO UBI_INFO VALUES ('99가9901', 85, '20261201', 1200, 300, '20250101',"
					+ " '블랙박스코리아', 'BB-1', 'M1', 150000, 54321, '20261209083000', 4321, 90)");
			// NULL 컬럼도 자리수를 지켜야 함
			stmt.executeUpdate("INSERT INTO UBI_INFO (UBI_CAR_NUMBER, UBI_SCORE, UBI_DEVICE_COMPANY)"
					+ " VALUES ('99나9902', 70, 'ACME')");
		}

		try (Socket socket = connect(port)) {
			byte[] reply = inquire(socket, request("99가9901"));
			// The five digits at offset 12 match each message's own byte length: 260 in the
			// request (160 header + 100 body) and 779 in the reply.
			assertEquals("123456789BAS00779TN135170 0210", field(reply, 0, 30));
			// Bytes 57 to 80 come back unchanged from the request header.
			assertEquals("000000010000000220261210", field(reply, 57, 24));
			// 000000 at offset 160 marks a found car; the failure cases below put another code
			// there, with message text at 166.
			assertEquals("000000", field(reply, 160, 6));
			assertEquals("0000085", field(reply, 268, 7));
			assertEquals("99가9901", field(reply, 309, 100).trim());
			assertEquals("블랙박스코리아", field(reply, 417, 100).trim());
			assertEquals("BB-1", field(reply, 517, 100).trim());
			assertEquals("000000000150000", field(reply, 717, 15));
			assertEquals("20261209083000", field(reply, 745, 14));
			assertEquals("0000090", field(reply, 772, 7));

			reply = inquire(socket, request("99나9902"));
			assertEquals("000000", field(reply, 160, 6));
			assertEquals("0000070", field(reply, 268, 7));
			// The unset date column still fills its 8 bytes, with spaces.
			assertEquals(" ".repeat(8), field(reply, 275, 8));
			assertEquals("ACME", field(reply, 417, 100).trim());
			assertEquals("", field(reply, 517, 100).trim());

			reply = inquire(socket, request("00미0000"));
			assertEquals("010120", field(reply, 160, 6));
			assertEquals("가입정보 확인 불가", field(reply, 166, 100).trim());

			// A 20-byte message can't hold the 160-byte header, yet a full 779-byte reply still
			// comes back.
			reply = inquire(socket, "too short message 20".getBytes(EUC_KR));
			assertEquals("BAS00779", field(reply, 9, 8));
			assertEquals("999999", field(reply, 160, 6));
			assertEquals("시스템 오류", field(reply, 166, 100).trim());
		}
	}

	/**
	 * Retries up to 101 connects 100 ms apart because the server binds asynchronously; the read
	 * timeout makes a missing reply fail instead of hang.
	 */
	private static Socket connect(int port) throws Exception {
		for (int i = 0; ; i++) {
			try {
				Socket socket = new Socket("127.0.0.1", port);
				socket.setSoTimeout(10000);
				return socket;
			} catch (java.net.ConnectException e) {
				if (i == 100) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	private static byte[] request(String carNumber) {
		byte[] car = carNumber.getBytes(EUC_KR);
		// HEADER is exactly 160 characters, so the car number overwrites the start of the body;
		// 99가9901 takes 8 bytes in EUC-KR.
		byte[] message = (HEADER + " ".repeat(100)).getBytes(EUC_KR);
		System.arraycopy(car, 0, message, 160, car.length);
		return message;
	}

	/* 779 bytes 를 읽고, 그 이상 오지 않았는지 확인 */
	private static byte[] inquire(Socket socket, byte[] message) throws Exception {
		OutputStream out = socket.getOutputStream();
		out.write(message);
		out.flush();
		// readFully blocks until all 779 bytes arrive; the pause then lets any surplus byte show
		// up in available().
		byte[] reply = new byte[779];
		new DataInputStream(socket.getInputStream()).readFully(reply);
		Thread.sleep(200);
		assertEquals(0, socket.getInputStream().available());
		return reply;
	}

	private static String field(byte[] reply, int offset, int length) {
		return new String(reply, offset, length, EUC_KR);
	}
}

/*
 * Starts the server by reading the listen port from configuration and binding a Netty NIO server
 * to it. The main thread then blocks until the listening channel closes, and both event loop
 * groups are shut down on exit or on a bind failure.
 */
package com.db.server;

import com.db.server.common.logger.LogManager;
import com.db.server.common.utils.ConfigManager;
import com.db.server.decoder.TcpServerDecoder;
import com.db.server.encoder.TcpServerEncoder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

/*
 * UBI 조회 서버 기동: server.port 에서 대기, 채널마다 디코더/인코더/핸들러 생성
 * */
public class TcpServer {

	public static void main(String[] args) throws InterruptedException {
		// Integer.parseInt throws NumberFormatException when server.port is unset (null) or not
		// numeric, so the server never starts.
		int port = Integer.parseInt(ConfigManager.getProperty("server.port"));

		// A single boss thread accepts connections, and the default-sized worker group runs
		// channel I/O and the handlers.
		EventLoopGroup bossGroup = new NioEventLoopGroup(1);
		EventLoopGroup workerGroup = new NioEventLoopGroup();

		try {
			ServerBootstrap bootstrap = new ServerBootstrap();
			bootstrap.group(bossGroup, workerGroup)
					.channel(NioServerSocketChannel.class)
					.childHandler(new ChannelInitializer<SocketChannel>() {
						@Override
						protected void initChannel(SocketChannel ch) {
							// 디코더는 채널별 상태를 가지므로 채널마다 새로 만든다
							ch.pipeline().addLast(new TcpServerDecoder(), new TcpServerEncoder(), new TcpServerHandler());
						}
					});

			// sync() rethrows a bind failure, such as a port already in use, and the finally block
			// still releases both groups.
			ChannelFuture future = bootstrap.bind(port).sync();
			LogManager.info(TcpServer.class, " UBI server listening on port " + port);

			future.channel().closeFuture().sync();
		} finally {
			workerGroup.shutdownGracefully();
			bossGroup.shutdownGracefully();
		}
	}
}

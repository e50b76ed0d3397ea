/*
 * Runs a Netty server where each accepted connection is registered as a Client keyed by its remote
 * address. Each registration triggers a join broadcast to every connected client, and the client
 * is removed again when its channel closes. The repeater is static, so the separate Example
 * handler created for each channel shares one client set.
 */
package connect;

import connect.service.Client;
import connect.service.Repeater;
import connect.service.Service;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.internal.ConcurrentSet;

public class Example extends ChannelInboundHandlerAdapter {

	private static Repeater repeater = new Repeater(new ConcurrentSet<>());

	@Override
	public void channelActive(ChannelHandlerContext ctx) {
		String key = ctx.channel().remoteAddress().toString();
		// The client is added before the broadcast, so the joining client also gets its own join
		// message.
		repeater.getList().add(new Client(key, ctx));
		repeater.sendContent(new Message().setCommand(1).put("joined", key));
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) {
		// Removes the exact stored Client for this context, because Client does not override
		// equals and a newly built one would not match.
		repeater.getList().remove(repeater.getProperty(ctx));
	}

	public static void main(String[] args) throws Exception {
		// The port comes from Service, and the two sync calls block main until the server channel
		// closes.
		new ServerBootstrap().group(new NioEventLoopGroup()).channel(NioServerSocketChannel.class)
				.childHandler(new ChannelInitializer<SocketChannel>() {
					@Override
					protected void initChannel(SocketChannel ch) {
						// Encoder goes first so that writes made from Example's context pass
						// through it outbound.
						ch.pipeline().addLast(new Encoder(), new Example());
					}
				}).bind(new Service(9000).getPort()).sync().channel().closeFuture().sync();
	}
}

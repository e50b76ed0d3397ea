/*
 * Pairs a client's string key with the Netty handler context used to write to it; both are fixed
 * at construction.
 */
package connect.service;

import io.netty.channel.ChannelHandlerContext;

public class Client {

	private String key;
	private ChannelHandlerContext context;

	public Client(String key, ChannelHandlerContext context) {
		super();
		this.key = key;
		this.context = context;
	}

	public String getKey() {
		return key;
	}

	public ChannelHandlerContext getContext() {
		return context;
	}

}

/*
 * Sends messages to every client in the shared set it was given or only to those with a matching
 * key, and finds clients by key or by context.
 */
package connect.service;

import io.netty.channel.ChannelHandlerContext;
import io.netty.util.internal.ConcurrentSet;

public class Repeater {

	private ConcurrentSet<Client> list;

	public Repeater(ConcurrentSet<Client> list) {
		super();
		this.list = list;
	}

	public void sendContent(Object msg) {
		for (Client c : list) {
			c.getContext().writeAndFlush(msg);
		}
	}

	public void sendContent(String key, Object msg) {
		// Every client whose key matches gets the message, not just the first.
		for (Client c : list)
			if (c.getKey().equals(key))
				c.getContext().writeAndFlush(msg);
	}

	public boolean isOnline(String key) {
		for (Client c : list)
			if (c.getKey().equals(key))
				return true;
		return false;
	}

	public Client getProperty(ChannelHandlerContext ctx) {
		for (Client client : list)
			if (client.getContext() == ctx)
				return client;
		// Contexts are matched by reference, so null means no client holds this exact context.
		return null;
	}

	public ConcurrentSet<Client> getList() {
		return list;
	}

}

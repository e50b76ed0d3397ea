/*
 * Checks the wire format the Encoder produces and how a Repeater routes messages to clients.
 * EmbeddedChannel lets each test read outbound writes back without opening sockets.
 */
package connect;

import static org.junit.Assert.*;

import java.io.ObjectInputStream;

import org.junit.Test;

import connect.service.Client;
import connect.service.Repeater;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.util.internal.ConcurrentSet;

public class ConnectTest {

	@Test
	public void encodesStringsAndMessages() throws Exception {
		EmbeddedChannel ch = new EmbeddedChannel(new Encoder());
		ch.writeOutbound("hi");
		// A plain string is expected to encode as a single zero byte.
		assertEquals(Unpooled.wrappedBuffer(new byte[1]), ch.readOutbound());
		Message m = new Message().setCommand(7).put("k", "v");
		ch.writeOutbound(m);
		ByteBuf b = ch.readOutbound();
		// A Message frame is expected to hold a type byte of 1, then an int length equal to the
		// bytes that follow, then the serialized Message.
		assertEquals(1, b.readByte());
		assertEquals(b.readInt(), b.readableBytes());
		assertEquals(m.toString(), new ObjectInputStream(new ByteBufInputStream(b)).readObject().toString());
	}

	private EmbeddedChannel channel() {
		// The trailing inbound adapter makes lastContext() sit behind Encoder, so writes through
		// that context pass through the encoder on the way out.
		return new EmbeddedChannel(new Encoder(), new ChannelInboundHandlerAdapter());
	}

	@Test
	public void routesToConnectedClients() {
		EmbeddedChannel a = channel(), b = channel();
		ConcurrentSet<Client> list = new ConcurrentSet<>();
		list.add(new Client("a", a.pipeline().lastContext()));
		list.add(new Client("b", b.pipeline().lastContext()));
		Repeater repeater = new Repeater(list);
		// A keyed send should reach only client a, while the broadcast below reaches both.
		repeater.sendContent("a", "x");
		assertNotNull(a.readOutbound());
		assertNull(b.readOutbound());
		repeater.sendContent("y");
		assertNotNull(a.readOutbound());
		assertNotNull(b.readOutbound());
		assertTrue(repeater.isOnline("b"));
		assertFalse(repeater.isOnline("c"));
		assertEquals("a", repeater.getProperty(a.pipeline().lastContext()).getKey());
		// A context from a fresh channel that is not in the set should give null.
		assertNull(repeater.getProperty(channel().pipeline().lastContext()));
	}
}

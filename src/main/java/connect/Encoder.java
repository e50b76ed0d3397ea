package connect;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class Encoder extends MessageToByteEncoder<Object> {

	@Override
	protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out)
			throws Exception {

		// A String is sent as a lone 0 byte; any other object as 1, length, serialized bytes
		if (msg instanceof String) {
			// Only the marker is written; the string's characters never reach the output.
			out.writeByte(0);
		} else {
			byte[] temp = ByteObjConverter.ObjectToByte(msg);
			out.writeByte(1);
			// Length goes out as a four-byte big-endian int, so a 300-byte object takes 1 + 4 +
			// 300 = 305 bytes.
			out.writeInt(temp.length);
			out.writeBytes(temp);
		}
	}
}

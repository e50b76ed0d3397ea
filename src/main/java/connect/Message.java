/*
 * A serializable message holding an integer command and string key-value pairs; setCommand and put
 * return this so calls can be chained.
 */
package connect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private int command;
	private Map<String, String> values = new HashMap<String, String>();

	public int getCommand() {
		return command;
	}

	public Message setCommand(int command) {
		this.command = command;
		return this;
	}

	public Message put(String key, String value) {
		values.put(key, value);
		return this;
	}

	public String getValue(String key) {
		return values.get(key);
	}

	/**
	 * Renders as the command in angle brackets followed by the map's own text, e.g. <3>{id=7}.
	 */
	public String toString() {
		return new StringBuilder().append("<").append(command).append(">")
				.append(values).toString();
	}
}

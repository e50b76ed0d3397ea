/*
 * Holds the port number given at construction, with no way to change it.
 */
package connect.service;

public class Service {

	private int port;

	public Service(int port) {
		super();
		this.port = port;
	}

	public int getPort() {
		return port;
	}

}

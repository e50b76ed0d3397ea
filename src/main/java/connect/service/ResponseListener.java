/*
 * Callbacks for a client message, given with the repeater, and for a key's break.
 */
package connect.service;

public interface ResponseListener {
	public void OnMessage(Repeater repeater, Client client);

	public void OnBreak(String key);

}

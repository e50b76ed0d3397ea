/*
 * Callback reporting progress as a total size and a current amount.
 */
package connect.tcp;

public interface ProgressListener {
	public void OnProgress(int size, int current);
}

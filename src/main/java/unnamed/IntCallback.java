/*
 * Single-method callback that receives one int result through onResult.
 */
package unnamed;

public interface IntCallback {
	void onResult(int pref);
}

package unnamed;

import android.view.KeyEvent;

/**
 * 拦截按键消息的监听器
 */
public interface KeyEventListener {

	/**
	 * 回调消息
	 * @param event 事件
	 */
	public boolean onKeyEvent(KeyEvent event);

}

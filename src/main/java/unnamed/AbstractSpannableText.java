/*
 * Empty abstract base that types subclasses as Android Spannable text and adds no members.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannableText implements Spannable {
}

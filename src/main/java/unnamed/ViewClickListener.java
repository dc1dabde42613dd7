/*
 * Click listener whose mode picks one of three behaviours. Modes 0 and 1 switch a LearnActivity's
 * simple mode on or off, mark which of two option views is selected, save the choice under
 * learn_word_simple_mode and dismiss the dialog. Mode 2 runs an android:onClick style handler: on
 * the first click it walks the view's context chain for a public method of the given name that
 * takes a View, keeps that method in handler and its context in context, and invokes it on each
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import learn.english.words.activity.LearnActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object tag;
    public Object handler;
    public Context context;

    /**
     * Mode 2 constructor; tag holds the method name, while handler and context stay null until the
     * first click finds them.
     */
    public ViewClickListener(View o, String str) {
        this.mode = 2;
        this.view = o;
        this.tag = str;
    }

    /**
     * Mode comes from i; 0 turns simple mode on, 1 turns it off. view and view1 are the two
     * options, and the dialog is kept in handler for dismissal.
     */
    public ViewClickListener(LearnActivity learnActivity, View view, View view1, Dialog dialog, int i) {
        this.mode = i;
        this.context = learnActivity;
        this.view = view;
        this.tag = view1;
        this.handler = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LearnActivity learnActivity = (LearnActivity) context;

                learnActivity.simpleMode = true;
                // view is the simple-mode option and tag the other one, so only one of them shows
                // as selected.
                this.view.setSelected(true);
                ((View) tag).setSelected(false);

                // The choice is saved in the activity's preferences, so it holds after the dialog
                // closes.
                SettingsStore.getInstance(learnActivity).putBoolean(SettingsStore.getPreferencesName(learnActivity), "learn_word_simple_mode", true);
                ((Dialog) handler).dismiss();
                break;
            case 1:
                learnActivity = (LearnActivity) context;
                // Here the setting is saved before the flag and views change; either order gives
                // the same end state.
                SettingsStore.getInstance(learnActivity).putBoolean(SettingsStore.getPreferencesName(learnActivity), "learn_word_simple_mode", false);

                learnActivity.simpleMode = false;
                this.view.setSelected(false);
                ((View) tag).setSelected(true);
                ((Dialog) handler).dismiss();
                break;
            default:
                // The label lets a found method break out of the whole if block, which skips the
                // failure report and goes straight to invoking.
                findMethod:
                if (handler == null) {
                    String methodName = (String) this.tag;
                    Context current = this.view.getContext();
                    while (current != null) {
                        try {
                            // Restricted contexts are passed over, and the search goes on to their
                            // base context.
                            if (!current.isRestricted()) {
                                // getMethod sees only public methods, inherited ones included, and
                                // throws NoSuchMethodException when none match; that is caught so
                                // the search moves on.
                                final Method method = current.getClass().getMethod(methodName, View.class);

                                if (method != null) {
                                    this.handler = method;
                                    context = current;
                                    break findMethod;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                        }

                        // Unwraps one ContextWrapper level at a time; a context that is not a
                        // wrapper ends the walk with null.
                        current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
                    }

                    final int id = this.view.getId();
                    String str;
                    // -1 means the view has no id, so the message names only the view class;
                    // otherwise it adds the id's resource entry name, e.g. " with id 'button'".
                    if (id == -1) {
                        str = "";
                    } else {
                        str = " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + '\'';
                    }

                    // 找不到绑定的方法
                    Assertions.fail(
                            "Could not find method "
                            + methodName
                            + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                            + this.view.getClass()
                            + str
                    );
                    // The return keeps the code from invoking the handler, which is still null
                    // here.
                    return;
                }
                // The method is invoked on the context where it was found, not on the view's own
                // context.
                try {
                    // 反射调用 Context 中绑定的方法
                    ((Method) this.handler).invoke(this.context, view);
                    return;
                } catch (IllegalAccessException e) {
                    // Both reflection failures are rethrown unchecked, with the cause kept.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}

/*
 * Runnable that refreshes the main fragment's user data and companion sprites in one of three
 * modes fixed at construction. Mode 0 reloads every user and the current user from userInfoDao.
 * When no user is found it sends the app back to the guide; otherwise it rebuilds the companion
 * images if the chosen companion changed, fills in a default bubble and calls
 * MainFragment.refreshDailyState. Mode 1 only reloads the user and rebuilds the sprites, while any
 * other mode marks the fragment as walking and schedules two DelayedAvatarTask runs on the
 * fragment's handler. Modes 0 and 1 share the fragment's partnerName, walkImage and standImage
 * fields.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;

import learn.english.words.R;
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.database.UserInfo;

public final class SchoolmateRefreshTask implements Runnable {
    /**
     * 0 is a full refresh, 1 a sprite refresh only, and any other value starts the walk timers.
     */
    public final int mode;
    /**
     * Fragment whose DAO, handler, user and sprite fields each mode reads and replaces.
     */
    public final MainFragment owner;

    public SchoolmateRefreshTask(MainFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainFragment fragment = this.owner;
        switch (mode) {
            case 0:
                // Mode 0 does nothing while the fragment is detached, since getContext and
                // getResources need an attached fragment.
                if (fragment.isAdded()) {
                    // allUsers is assigned before the null test, so a null result still overwrites
                    // the previous list.
                    if ((fragment.allUsers = fragment.userInfoDao.getAllData()) != null && fragment.getContext() != null) {
                        UserInfo userInfo = fragment.userInfoDao.getDataByName(ArgsUtils.getUserName(fragment.getContext()));
                        fragment.userInfo = userInfo;
                        // With no record for the saved user name, the guide flag is cleared and
                        // GuideActivity is started, then the static MainActivity.instance is
                        // finished.
                        if (userInfo == null) {
                            ArgsUtils.setGuideFinished(fragment.getContext(), false);
                            Intent intent = new Intent(fragment.getContext(), GuideActivity.class);
                            fragment.getContext().startActivity(intent);
                            MainActivity.instance.finish();
                        } else {
                            if (userInfo.getNowSchoolmate() == null) {
                                // partnerName becomes an empty string, not null, because it is
                                // later compared with equals; the next non-null companion then
                                // differs from it and triggers a redraw.
                                fragment.partnerName = "";
                            } else if (!fragment.partnerName.equals(fragment.userInfo.getNowSchoolmate()) && fragment.isAdded()) {
                                Bitmap bitmap;
                                // partnerName is updated inside the test; any name other than the
                                // four listed gets the pete frames.
                                if ((fragment.partnerName = fragment.userInfo.getNowSchoolmate()).equals("Ellie")) {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.elliewalk1);
                                } else if (fragment.partnerName.equals("Tiramisu")) {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.tiramisuwalk1);
                                } else if (fragment.partnerName.equals("Oreo")) {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.oreowalk1);
                                } else if (fragment.partnerName.equals("Pumpkin")) {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.pumpkinwalk1);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.petewalk1);
                                }

                                // Draw the frame mirrored horizontally
                                fragment.walkImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                                Canvas canvas = new Canvas(fragment.walkImage);
                                Paint paint = new Paint();
                                paint.setColor(Color.BLACK);
                                Matrix matrix = new Matrix();
                                // Scaling x by -1 and then shifting right by the width maps x to
                                // width - x: in a 100-pixel frame, column 0 lands at 100 and
                                // column 99 at 1, giving a same-size left-right mirror.
                                matrix.setScale(-1.0F, 1.0F);
                                matrix.postTranslate(bitmap.getWidth(), 0.0F);
                                canvas.drawBitmap(bitmap, matrix, paint);
                                // When isAdded() is false at this point, bitmap still holds frame 1, and
                                // walkFrame2 is drawn from that same image.
                                if (fragment.partnerName.equals("Ellie")) {
                                    if (fragment.isAdded()) {
                                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.elliewalk2);
                                    }
                                } else if (fragment.partnerName.equals("Tiramisu")) {
                                    if (fragment.isAdded()) {
                                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.tiramisuwalk2);
                                    }
                                } else if (fragment.partnerName.equals("Oreo")) {
                                    if (fragment.isAdded()) {
                                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.oreowalk2);
                                    }
                                } else if (fragment.partnerName.equals("Pumpkin")) {
                                    if (fragment.isAdded()) {
                                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.pumpkinwalk2);
                                    }
                                } else if (fragment.isAdded()) {
                                    bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.petewalk2);
                                }

                                // standImage is built from the second frame, mirrored the same
                                // way, and reuses the paint from the first draw.
                                fragment.standImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                                Canvas canvas2 = new Canvas(fragment.standImage);
                                Matrix matrix2 = new Matrix();
                                matrix2.setScale(-1.0F, 1.0F);
                                matrix2.postTranslate(bitmap.getWidth(), 0.0F);
                                canvas2.drawBitmap(bitmap, matrix2, paint);
                            }

                            // A user with no bubble data gets "Default" as the current bubble and
                            // "Default/" as the bubble string; the second value ends with '/', the
                            // first does not.
                            if (fragment.userInfo.getBubble() == null) {
                                fragment.userInfo.setNowBubble("Default");
                                fragment.userInfo.setBubble("Default/");
                            }

                            // Runs only after userInfo and the sprites are set, so the daily state
                            // sees the current user.
                            MainFragment.refreshDailyState(fragment);
                        }
                    } else if (fragment.getContext() != null) {
                        ArgsUtils.setGuideFinished(fragment.getContext(), false);
                        Intent intent = new Intent(fragment.getContext(), GuideActivity.class);
                        fragment.getContext().startActivity(intent);
                        MainActivity.instance.finish();
                    }
                }
                return;
            case 1:
                // The conditions are tested left to right: the user is looked up and stored first,
                // and the sprites are rebuilt only if a companion is set, differs from partnerName
                // and the fragment is attached.
                if ((fragment.userInfo = fragment.userInfoDao.getDataByName(ArgsUtils.getUserName(fragment.getContext()))) != null && fragment.userInfo.getNowSchoolmate() != null
                        && !fragment.partnerName.equals(fragment.userInfo.getNowSchoolmate()) && fragment.isAdded()) {
                    Bitmap bitmap;
                    if ((fragment.partnerName = fragment.userInfo.getNowSchoolmate()).equals("Ellie")) {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.elliewalk1);
                    } else if (fragment.partnerName.equals("Tiramisu")) {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.tiramisuwalk1);
                    } else if (fragment.partnerName.equals("Oreo")) {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.oreowalk1);
                    } else if (fragment.partnerName.equals("Pumpkin")) {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.pumpkinwalk1);
                    } else {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.petewalk1);
                    }

                    // Draw the frame mirrored horizontally
                    fragment.walkImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(fragment.walkImage);
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1.0F, 1.0F);
                    matrix.postTranslate(bitmap.getWidth(), 0.0F);
                    canvas.drawBitmap(bitmap, matrix, paint);
                    if (fragment.partnerName.equals("Ellie")) {
                        if (fragment.isAdded()) {
                            bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.elliewalk2);
                        }
                    } else if (fragment.partnerName.equals("Tiramisu")) {
                        if (fragment.isAdded()) {
                            bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.tiramisuwalk2);
                        }
                    } else if (fragment.partnerName.equals("Oreo")) {
                        if (fragment.isAdded()) {
                            bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.oreowalk2);
                        }
                    } else if (fragment.partnerName.equals("Pumpkin")) {
                        if (fragment.isAdded()) {
                            bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.pumpkinwalk2);
                        }
                    } else if (fragment.isAdded()) {
                        bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.petewalk2);
                    }

                    fragment.standImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas2 = new Canvas(fragment.standImage);
                    Matrix matrix2 = new Matrix();
                    matrix2.setScale(-1.0F, 1.0F);
                    matrix2.postTranslate(bitmap.getWidth(), 0.0F);
                    canvas2.drawBitmap(bitmap, matrix2, paint);
                }
                return;
            default:
                // walking is set before either timer is posted.
                fragment.walking = true;
                Handler handler = fragment.handler;
                // Both tasks receive this runnable plus an index; the index-1 task is due at 600
                // ms, ahead of the index-0 task at 1000 ms, because postDelayed orders by due time
                // rather than posting order.
                handler.postDelayed(new DelayedAvatarTask(this, 0), 1000L);
                handler.postDelayed(new DelayedAvatarTask(this, 1), 600L);
                return;
        }
    }
}

package unnamed;

import learn.english.words.database.UserInfo;
import learn.english.words.view.PartnerView;

/**
 * Work of the floating partner. 0 (posted once the view is laid out) starts the movement and
 * walk-frame ticks; 1 reads the user's partner and bubble style and applies both; 2 only the
 * partner; 3 only the bubble style. 1 to 3 read the database, so they run on a worker thread.
 */
public final class PartnerRunnable implements Runnable {
    public final PartnerView view;
    public final int type;

    public PartnerRunnable(PartnerView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 0) {
            view.handler.sendEmptyMessage(2);
            view.handler.sendEmptyMessageDelayed(3, 500);
            return;
        }
        UserInfo info = view.userInfoDao.getDataByName(ArgsUtils.getUserName(view.context));
        if (info == null) {
            return;
        }
        if (type != 3 && info.getNowSchoolmate() != null) {
            view.partnerName = info.getNowSchoolmate();
            view.handler.sendEmptyMessage(1);
        }
        if (type != 2 && info.getNowBubble() != null) {
            view.bubbleStyle = info.getNowBubble();
            view.handler.sendEmptyMessage(4);
        }
    }
}

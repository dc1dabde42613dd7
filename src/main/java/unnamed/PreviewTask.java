package unnamed;

import learn.english.words.database.UserInfo;
import learn.english.words.view.PartnerViewPreview;

/**
 * Work of the partner preview, on a worker thread: 0 reads the user's partner and bubble style,
 * applies both and starts the movement and walk-frame ticks; 1 only the partner; 2 only the
 * bubble style.
 */
public final class PreviewTask implements Runnable {
    public final PartnerViewPreview view;
    public final int type;

    public PreviewTask(PartnerViewPreview view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void run() {
        UserInfo info = view.userInfoDao.getDataByName(ArgsUtils.getUserName(view.context));
        if (info != null) {
            if (type != 2 && info.getNowSchoolmate() != null) {
                view.partnerName = info.getNowSchoolmate();
                view.handler.sendEmptyMessage(1);
            }
            if (type != 1 && info.getNowBubble() != null) {
                view.bubbleName = info.getNowBubble();
                view.handler.sendEmptyMessage(4);
            }
        }
        if (type == 0) {
            view.handler.sendEmptyMessage(2);
            view.handler.sendEmptyMessageDelayed(3, 500);
        }
    }
}

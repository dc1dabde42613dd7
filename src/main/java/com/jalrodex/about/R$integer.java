/*
 * Holds six named int fields in ascending order from 2131296256 to 2131296282, with gaps between
 * most neighbours, so each value must be read from its own field.
 */
package com.jalrodex.about;

public final class R$integer {
    private R$integer() {
    }

    public static int abc_config_activityDefaultDur = 2131296256;
    public static int abc_config_activityShortDur = 2131296257;
    public static int cancel_button_image_alpha = 2131296260;
    public static int config_tooltipAnimTime = 2131296262;
    public static int rotation = 2131296277;
    public static int status_bar_notification_info_maxnum = 2131296282;
}

/*
 * Maps eight names to distinct int values from 0x7f040000 to 0x7f040007, one public static
 * non-final field each, rising by one in name order in a class with no instances.
 */
package learn.english.words;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 0x7f040000;
    public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static int config_materialPreferenceIconSpaceReserved = 0x7f040002;
    public static int enable_system_alarm_service_default = 0x7f040003;
    public static int enable_system_foreground_service_default = 0x7f040004;
    public static int enable_system_job_service_default = 0x7f040005;
    public static int mtrl_btn_textappearance_all_caps = 0x7f040006;
    public static int workmanager_test_configuration = 0x7f040007;

    private R$bool() {
    }
}

package cherish.android.autogreen.ui;

/**
 * 语音播放模块
 */
public class TTSController {
}

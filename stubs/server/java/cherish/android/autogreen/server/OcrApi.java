// Stand-in for the certificate recognition (OCR) service that the app's OCR screens post their
// photos to (an outside server, which can't be had here), written from its caller,
// BaseOcrResultActivity: POST <base>ocr/recog.do, the address of the app's ocr_recog_url setting.
// It can't read images: it takes the multipart form as the app sends it (key, secret, typeId,
// format and the file) and answers "not recognised" (message.status at most 0, which the app shows
// as a failure) unless a test has set the answer of the next request itself.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Map;

public final class OcrApi {

    private static String sNextAnswer;

    OcrApi(HttpServer http) {
        http.createContext("/ocr/recog.do", this::recog);
    }

    /** For tests only: the JSON answer of the next request with a photo; later ones are not recognised again. */
    public static synchronized void setNextAnswer(String json) {
        sNextAnswer = json;
    }

    private static synchronized String takeNextAnswer() {
        String answer = sNextAnswer;
        sNextAnswer = null;
        return answer;
    }

    private void recog(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            Map<String, UploadApi.Part> parts = UploadApi.parseMultipart(
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            UploadApi.Part file = parts.get("file");
            if (!parts.containsKey("typeId") || file == null || file.data.length == 0) {
                answer = failure(-2, "请上传证件图片及类型");
            } else {
                String next = takeNextAnswer();
                answer = next != null ? JSON.parseObject(next) : failure(-1, "未能识别证件");
            }
        } catch (IllegalArgumentException e) {
            answer = failure(-2, e.getMessage());
        }
        try {
            UploadApi.send(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    private static JSONObject failure(int status, String value) {
        return new JSONObject(true).fluentPut("message", new JSONObject(true).fluentPut("status", status).fluentPut("value", value));
    }
}

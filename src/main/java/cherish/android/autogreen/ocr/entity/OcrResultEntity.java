/*
 * Top level of the recognition reply: a status wrapper and a list of recognised cards, each
 * holding its own items. A value is therefore reached through cardsinfo, then items, then content.
 * The status should be checked first, because the lists stay null until set.
 */
package cherish.android.autogreen.ocr.entity;

import cherish.android.autogreen.ocr.CardsinfoEntity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 证件识别服务的返回：message.status 大于 0 表示识别成功，cardsinfo 是识别出的证件
 */
public class OcrResultEntity extends BaseEntity {

    private MessageEntity message;
    private List<CardsinfoEntity> cardsinfo;

    public MessageEntity getMessage() {
        return message;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public List<CardsinfoEntity> getCardsinfo() {
        return cardsinfo;
    }

    public void setCardsinfo(List<CardsinfoEntity> cardsinfo) {
        this.cardsinfo = cardsinfo;
    }

    public static class MessageEntity extends BaseEntity {

        /**
         * Zero and negative values both mean failure, and an unset status reads 0, so a reply
         * without a status counts as not recognised.
         */
        private int status;// 大于 0 为识别成功

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

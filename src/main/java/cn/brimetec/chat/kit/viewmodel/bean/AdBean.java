/*
 * Mirrors an advertising reply from the server: a status code, a message, and data with is_use, a
 * type, a link and a list of images, each with a scale. Every field is private with a getter and
 * no setter or constructor, so the shown code never sets them. The two nested types are
 * Serializable and the outer AdBean is not.
 */
package cn.brimetec.chat.kit.viewmodel.bean;

import java.io.Serializable;
import java.util.List;

public class AdBean {
    private int code;
    private String msg;
    private AdDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AdDataBean getData() {
        return data;
    }

    /**
     * Serializable lets this data be put in an Intent or Bundle; that also needs the list behind
     * images to be serializable, and ImagesBean itself is.
     */
    public static class AdDataBean implements Serializable {
        private int is_use;
        private int type;
        private String href;
        private List<ImagesBean> images;

        public int getIs_use() {
            return is_use;
        }

        public int getType() {
            return type;
        }

        public String getHref() {
            return href;
        }

        public List<ImagesBean> getImages() {
            return images;
        }
    }

    public static class ImagesBean implements Serializable {
        private String scale;
        private String image;

        public String getScale() {
            return scale;
        }

        public String getImage() {
            return image;
        }
    }
}

/*
 * A serializable model with public fields for a title, texts, an icon, a type and an extra string.
 */
package com.obsalia.repobean.bean;

import java.io.Serializable;

public class ModelBean implements Serializable {
    public String title;
    public String describe;
    public String subtitle;
    public String icon;
    public int type;
    public String obj;

    /**
     * The shorter constructors delegate to the full one, leaving subtitle, icon and obj null, and
     * the two-argument form also sets type to 0.
     */
    public ModelBean(String title, String describe) {
        this(title, describe, null, null, 0, null);
    }

    public ModelBean(String title, String describe, int type) {
        this(title, describe, null, null, type, null);
    }

    public ModelBean(String title, String describe, String subtitle, String icon, int type, String obj) {
        this.title = title;
        this.describe = describe;
        this.subtitle = subtitle;
        this.icon = icon;
        this.type = type;
        this.obj = obj;
    }
}

/*
 * One channel entry: display name, stream URL, type, list position and letter group.
 */
package com.fenretia.tv2016boilerplate;

import java.io.Serializable;

public class ChannelItem implements Serializable {
    public int type;
    public int group;
    public int position;
    public String name;
    public String url;
}

/*
 * Read-only contract for a floating star: text, id, nb value, type and jump details (type,
 * channel, goods id, keyword, URL).
 */
package com.jy.hotwheel.newb.model;

public interface FloatStar {

    String getStarContent();

    String getStarId();
    double getStarNb();
    int getStarType();
    int getStarJumpType();
    int getStarJumpChannelId();
    String getStarJumpGoodsId();
    String getStarJumpKeyWord();
    String getStarJumpUrl();

}

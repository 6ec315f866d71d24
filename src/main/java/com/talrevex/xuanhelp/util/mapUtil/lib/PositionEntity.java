package com.talrevex.xuanhelp.util.mapUtil.lib;

/**
 * A place: its coordinates (latitude in latitue) and, when known, its address, city, POI name
 * and street. A new entity is at 0,0 with no texts, which the destination screen reads as "no
 * location yet".
 */
public class PositionEntity {
    public double latitue;
    public double longitude;
    public String address;
    public String city;
    public String poiname;
    public String street;
}

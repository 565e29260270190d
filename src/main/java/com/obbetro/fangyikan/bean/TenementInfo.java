/*
 * Holds one tenement record: String fields for names, building count and type, cell case, traffic
 * control, parking space and upper and lower parking counts, plus an int contentCount. The counts
 * are stored as text, so a caller must parse them before any arithmetic, and the text may not be
 * numeric. The class implements Serializable, and each of its fields is a String or an int.
 */
package com.obbetro.fangyikan.bean;

import java.io.Serializable;

public class TenementInfo implements Serializable {

    private String houses_name;
    private String current_name;
    /**
     * A count held as a String; Integer.parseInt on it would throw NumberFormatException on
     * non-numeric text.
     */
    private String building_count;
    private String building_type;
    private String cell_case;
    private String traffic_control;
    private String parking_space;
    /**
     * Upper and lower parking counts are separate strings, and no total is derived from them here.
     */
    private String parkingcount_up;
    private String parkingcount_down;

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    /**
     * The only non-String field; it stays 0 until setContentCount is called.
     */
    private int contentCount;

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public String getCurrent_name() {
        return current_name;
    }

    public void setCurrent_name(String current_name) {
        this.current_name = current_name;
    }

    public String getBuilding_count() {
        return building_count;
    }

    public void setBuilding_count(String building_count) {
        this.building_count = building_count;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public String getCell_case() {
        return cell_case;
    }

    public void setCell_case(String cell_case) {
        this.cell_case = cell_case;
    }

    public String getTraffic_control() {
        return traffic_control;
    }

    public void setTraffic_control(String traffic_control) {
        this.traffic_control = traffic_control;
    }

    public String getParking_space() {
        return parking_space;
    }

    public void setParking_space(String parking_space) {
        this.parking_space = parking_space;
    }

    public String getParkingcount_up() {
        return parkingcount_up;
    }

    public void setParkingcount_up(String parkingcount_up) {
        this.parkingcount_up = parkingcount_up;
    }

    public String getParkingcount_down() {
        return parkingcount_down;
    }

    public void setParkingcount_down(String parkingcount_down) {
        this.parkingcount_down = parkingcount_down;
    }

    @Override
    public String toString() {
        // contentCount is printed inside quotes like the String fields even though it is an int;
        // unset strings print as 'null'.
        return "TenementInfo{" +
                "houses_name='" + houses_name + '\'' +
                ", current_name='" + current_name + '\'' +
                ", building_count='" + building_count + '\'' +
                ", building_type='" + building_type + '\'' +
                ", cell_case='" + cell_case + '\'' +
                ", traffic_control='" + traffic_control + '\'' +
                ", parking_space='" + parking_space + '\'' +
                ", parkingcount_up='" + parkingcount_up + '\'' +
                ", parkingcount_down='" + parkingcount_down + '\'' +
                ", contentCount='" + contentCount + '\'' +
                '}';
    }
}

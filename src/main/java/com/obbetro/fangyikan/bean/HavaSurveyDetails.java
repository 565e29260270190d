/*
 * Holds a survey-details response: a status code and a data object with the surveyed property's
 * descriptive fields and a list of photos, each a name plus an image path. All three classes are
 * plain getters and setters with no checks. Each is Serializable, so a whole response can be
 * written out as one object graph as long as the photo list's class is serializable too. The
 * toString methods nest, so printing the outer object prints data and every photo.
 */
package com.obbetro.fangyikan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its two fields carry the same names as the two top-level keys in the sample below.
 */
public class HavaSurveyDetails implements Serializable {


    /**
     * data : {"property_marking":"第二套房源","remark":"备注备注、","special_matching":"特殊配套哈哈","building_count":10,"current_name":"当前户名当前户名当前户名当前户名当前户名当前户名","gift_type":"赠与类型赠与类型","building_type":"楼宇性质","apartment_type":"户型","parkingcount":"3","fitment":"装修","houses_survey_finished_time":"2017-06-14","households":"户数","bedroom_master":"主力卧室","elevator_count":"3","cell_case":"小区情况","tenement_type":"住宅","outbuildings_type":"附属建筑","unit_structure":"单元架构","building_location":"楼宇位置","parking_text":"停车位置","houses_name":"房产名称","room_area":"4.00","outbuildings_area":"888.00","live_photograph":[{"imgUrl":"/flask/upload/live_photograph5.jpg","imgName":"当前户籍照片"},{"imgUrl":"/flask/upload/house_ card6.jpg","imgName":"房产证"},{"imgUrl":"/flask/upload/deed_tax8.jpg","imgName":"契税"},{"imgUrl":"/flask/upload/property_tax9.jpg","imgName":"房产税"},{"imgUrl":"/flask/upload/vat_invoice11.jpg","imgName":"增值税"},{"imgUrl":"/flask/upload/income_tax10.jpg","imgName":"个税"},{"imgUrl":"/flask/upload/build_living_waste12.jpg","imgName":"生活垃圾费"},{"imgUrl":"/flask/upload/build_water13.jpg","imgName":"自来水"},{"imgUrl":"/flask/upload/build_electric14.jpg","imgName":"电"}]}
     * code : 1
     */

    private DataBean data;
    /**
     * Stays 0 when never set; the sample shows 1, and nothing here checks the value.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; after a null, getData returns null and toString prints
     * data=null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Concatenation calls DataBean.toString, which in turn prints the photo list, so one call
     * renders the whole response.
     */
    @Override
    public String toString() {
        return "HavaSurveyDetails{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }

    /**
     * Static, so it holds no link to an outer HavaSurveyDetails and can be built, held or
     * serialized on its own.
     */
    public static class DataBean implements Serializable{
        /**
         * property_marking : 第二套房源
         * remark : 备注备注、
         * special_matching : 特殊配套哈哈
         * building_count : 10
         * current_name : 当前户名当前户名当前户名当前户名当前户名当前户名
         * gift_type : 赠与类型赠与类型
         * building_type : 楼宇性质
         * apartment_type : 户型
         * parkingcount : 3
         * fitment : 装修
         * houses_survey_finished_time : 2017-06-14
         * households : 户数
         * bedroom_master : 主力卧室
         * elevator_count : 3
         * cell_case : 小区情况
         * tenement_type : 住宅
         * outbuildings_type : 附属建筑
         * unit_structure : 单元架构
         * building_location : 楼宇位置
         * parking_text : 停车位置
         * houses_name : 房产名称
         * room_area : 4.00
         * outbuildings_area : 888.00
         * live_photograph : [{"imgUrl":"/flask/upload/live_photograph5.jpg","imgName":"当前户籍照片"},{"imgUrl":"/flask/upload/house_ card6.jpg","imgName":"房产证"},{"imgUrl":"/flask/upload/deed_tax8.jpg","imgName":"契税"},{"imgUrl":"/flask/upload/property_tax9.jpg","imgName":"房产税"},{"imgUrl":"/flask/upload/vat_invoice11.jpg","imgName":"增值税"},{"imgUrl":"/flask/upload/income_tax10.jpg","imgName":"个税"},{"imgUrl":"/flask/upload/build_living_waste12.jpg","imgName":"生活垃圾费"},{"imgUrl":"/flask/upload/build_water13.jpg","imgName":"自来水"},{"imgUrl":"/flask/upload/build_electric14.jpg","imgName":"电"}]
         */

        private String property_marking;
        private String remark;
        private String special_matching;
        /**
         * The only numeric field here: it reads 0 both when the source says 0 and when it was
         * never set, while every String field is null when never set.
         */
        private int building_count;
        private String current_name;
        private String gift_type;
        private String building_type;
        private String apartment_type;
        /**
         * Counts and sizes such as this one, elevator_count, room_area and outbuildings_area are
         * kept as text, so callers must parse them. Keeping room_area as text preserves the
         * sample's 4.00 as written, whereas parsing it to a double and printing gives 4.0.
         */
        private String parkingcount;
        private String fitment;
        /**
         * Held as a date string with no parsing; the sample has a year-month-day form with no
         * time, unlike the datetime in the search bean's field of the same name.
         */
        private String houses_survey_finished_time;
        private String households;
        private String bedroom_master;
        private String elevator_count;
        private String cell_case;
        private String tenement_type;
        private String outbuildings_type;
        private String unit_structure;
        private String building_location;
        private String parking_text;
        private String houses_name;
        private String room_area;
        private String outbuildings_area;
        /**
         * Absent from the sample and from toString, so printed output never shows it; it is read
         * and written only through its own getter and setter.
         */
        private String signature;
        /**
         * Null until set; photos keep whatever order the list holds them in, and each entry is a
         * LivePhotographBean.
         */
        private List<LivePhotographBean> live_photograph;

        public String getHouses_survey_finished_time() {
            return houses_survey_finished_time;
        }

        public void setHouses_survey_finished_time(String houses_survey_finished_time) {
            this.houses_survey_finished_time = houses_survey_finished_time;
        }

        public String getOutbuildings_area() {
            return outbuildings_area;
        }

        public void setOutbuildings_area(String outbuildings_area) {
            this.outbuildings_area = outbuildings_area;
        }

        public String getProperty_marking() {
            return property_marking;
        }

        public void setProperty_marking(String property_marking) {
            this.property_marking = property_marking;
        }
        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecial_matching() {
            return special_matching;
        }

        public void setSpecial_matching(String special_matching) {
            this.special_matching = special_matching;
        }

        public int getBuilding_count() {
            return building_count;
        }

        /**
         * Accepts any int, negatives included; there is no range check.
         */
        public void setBuilding_count(int building_count) {
            this.building_count = building_count;
        }

        public String getCurrent_name() {
            return current_name;
        }

        public void setCurrent_name(String current_name) {
            this.current_name = current_name;
        }

        public String getGift_type() {
            return gift_type;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public String getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(String building_type) {
            this.building_type = building_type;
        }

        public String getApartment_type() {
            return apartment_type;
        }

        public void setApartment_type(String apartment_type) {
            this.apartment_type = apartment_type;
        }

        public String getParkingcount() {
            return parkingcount;
        }

        public void setParkingcount(String parkingcount) {
            this.parkingcount = parkingcount;
        }

        public String getFitment() {
            return fitment;
        }

        public void setFitment(String fitment) {
            this.fitment = fitment;
        }

        public String getHouseholds() {
            return households;
        }

        public void setHouseholds(String households) {
            this.households = households;
        }

        public String getBedroom_master() {
            return bedroom_master;
        }

        public void setBedroom_master(String bedroom_master) {
            this.bedroom_master = bedroom_master;
        }

        public String getElevator_count() {
            return elevator_count;
        }

        public void setElevator_count(String elevator_count) {
            this.elevator_count = elevator_count;
        }

        public String getCell_case() {
            return cell_case;
        }

        public void setCell_case(String cell_case) {
            this.cell_case = cell_case;
        }

        public String getTenement_type() {
            return tenement_type;
        }

        public void setTenement_type(String tenement_type) {
            this.tenement_type = tenement_type;
        }

        public String getOutbuildings_type() {
            return outbuildings_type;
        }

        public void setOutbuildings_type(String outbuildings_type) {
            this.outbuildings_type = outbuildings_type;
        }

        public String getUnit_structure() {
            return unit_structure;
        }

        public void setUnit_structure(String unit_structure) {
            this.unit_structure = unit_structure;
        }

        public String getBuilding_location() {
            return building_location;
        }

        public void setBuilding_location(String building_location) {
            this.building_location = building_location;
        }

        public String getParking_text() {
            return parking_text;
        }

        public void setParking_text(String parking_text) {
            this.parking_text = parking_text;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public String getRoom_area() {
            return room_area;
        }

        public void setRoom_area(String room_area) {
            this.room_area = room_area;
        }



        /**
         * Returns the stored list itself, so a caller adding or removing photos changes this bean.
         */
        public List<LivePhotographBean> getLive_photograph() {
            return live_photograph;
        }

        public void setLive_photograph(List<LivePhotographBean> live_photograph) {
            this.live_photograph = live_photograph;
        }

        /**
         * Text fields are wrapped in single quotes except property_marking, so a null remark
         * prints as remark='null' while a null property_marking prints as property_marking=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "property_marking=" + property_marking +
                    ", remark='" + remark + '\'' +
                    ", special_matching='" + special_matching + '\'' +
                    ", building_count=" + building_count +
                    ", current_name='" + current_name + '\'' +
                    ", gift_type='" + gift_type + '\'' +
                    ", building_type='" + building_type + '\'' +
                    ", apartment_type='" + apartment_type + '\'' +
                    ", parkingcount='" + parkingcount + '\'' +
                    ", fitment='" + fitment + '\'' +
                    ", houses_survey_finished_time='" + houses_survey_finished_time + '\'' +
                    ", households='" + households + '\'' +
                    ", bedroom_master='" + bedroom_master + '\'' +
                    ", elevator_count='" + elevator_count + '\'' +
                    ", cell_case='" + cell_case + '\'' +
                    ", tenement_type='" + tenement_type + '\'' +
                    ", outbuildings_type='" + outbuildings_type + '\'' +
                    ", unit_structure='" + unit_structure + '\'' +
                    ", building_location='" + building_location + '\'' +
                    ", parking_text='" + parking_text + '\'' +
                    ", houses_name='" + houses_name + '\'' +
                    ", room_area='" + room_area + '\'' +
                    ", outbuildings_area='" + outbuildings_area + '\'' +
                    ", live_photograph=" + live_photograph +
                    '}';
        }

        /**
         * Static and Serializable like its parent, so each photo entry serializes along with the
         * list that holds it.
         */
        public static class LivePhotographBean implements Serializable{
            /**
             * imgUrl : /flask/upload/live_photograph5.jpg
             * imgName : 当前户籍照片
             */

            private String imgUrl;
            /**
             * A display label; the sample pairs each label with a path, but nothing here requires
             * both to be set.
             */
            private String imgName;

            /**
             * In the sample the value is a path starting with a slash, with no scheme or host, and
             * this class adds none.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getImgName() {
                return imgName;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            /**
             * Prints both fields quoted; a standard List prints these inside brackets separated by
             * commas, e.g. [LivePhotographBean{imgUrl='x', imgName='y'}] for a single photo.
             */
            @Override
            public String toString() {
                return "LivePhotographBean{" +
                        "imgUrl='" + imgUrl + '\'' +
                        ", imgName='" + imgName + '\'' +
                        '}';
            }
        }
    }
}

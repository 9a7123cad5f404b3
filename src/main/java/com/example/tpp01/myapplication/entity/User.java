/*
 * Holds one user's profile, account and review data as a plain serializable record with no logic
 * of its own. Every field is a String that is stored by its setter and returned unchanged by its
 * getter. Amounts, counts, dates and check flags therefore reach callers as text they must parse
 * themselves. Nothing is computed or validated between set and get, and there is no explicit
 * constructor, so each field stays null until its setter runs. UserBean carries one instance of
 * this class as its payload.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole User be written out with Java serialization, and that
 * includes every non-static field because none is marked transient.
 */
public class User implements Serializable {
    /**
     * The fixed version id keeps older serialized forms readable after a field is added, and the
     * new field reads back as null. Changing a field's declared type makes those older streams
     * fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The identifier and account fields come first, and like all the rest they are plain text with
     * no check on format, emptiness or null.
     */
    private String mid;
    private String sort;
    private String listsort;
    private String type;
    private String mobile;
    private String qq_openid;
    private String sina_openid;
    private String wx_openid;
    private String nickname;
    private String truename;
    /**
     * money, balance and consume_money are kept as text, so any arithmetic on them needs parsing
     * by the caller. The usual Java parsers throw on null or non-numeric text.
     */
    private String money;
    private String balance;
    private String consume_money;
    private String face;
    private String sex;
    private String constellatory;
    private String marriage;
    private String stature;
    private String weight;
    private String province;
    private String city;
    /**
     * birthday, like create_time and sign_last_date, keeps whatever text format the setter was
     * given, and no date parsing happens here.
     */
    private String birthday;
    private String education;
    private String graduate_school;
    private String sign_title;
    private String sign_info;
    /**
     * email, qq and address are stored exactly as passed in, with no format check.
     */
    private String email;
    private String qq;
    private String address;
    private String monthly_salary;
    private String awards;
    private String introduce;
    private String love_music;
    private String love_sports;
    private String love_color;
    private String love_movie;
    private String love_tv;
    private String love_books;
    private String shoot_style;
    private String shoot_type;
    private String card_img;
    private String card_no;
    /**
     * is_check, is_recommend and the other check and flag fields are Strings rather than booleans.
     * Callers compare text values, and a flag that was never set is null rather than false.
     */
    private String is_check;
    private String is_recommend;
    private String check_msg;
    private String service_content;
    private String prize;

    /**
     * The work_ fields form one work-history record of company, start, end and proof. Each is set
     * and read on its own, and nothing checks that start comes before end.
     */
    private String work_company;
    private String work_start;
    private String work_end;
    private String work_prove;


    /**
     * lensman_check and lensman_check_msg pair a check value with its message, the same pattern as
     * is_check with check_msg and org_check with org_check_msg.
     */
    private String lensman_check;
    private String lensman_check_msg;

    /**
     * The organisation contact and service details sit here, and the work_week_ and work_time_
     * start and end pairs are plain text with no ordering enforced.
     */
    private String org_name;
    private String org_type;
    private String contact_tel;
    private String contactor;
    private String zip_code;
    private String fax;
    private String service_type;
    private String work_week_start;
    private String work_week_end;
    private String work_time_start;
    private String work_time_end;
    private String service_price;
    private String info;

    /**
     * The org_company_ fields hold the organisation's company registration values and sit in the
     * same block as org_check and org_check_msg.
     */
    private String org_company_name;
    private String org_company_legalperson;
    private String org_company_legalperson_tel;
    private String org_company_license_code;
    private String org_company_license;
    private String org_company_address;
    private String org_check;
    private String org_check_msg;


    /**
     * order_num, fans_num and views are counters held as text. Changing one means parsing it,
     * adjusting it and writing it back through the setter, and this class does no synchronisation
     * around that.
     */
    private String order_num;
    private String fans_num;
    private String views;
    /**
     * super_id and super_check are kept as named, and nothing in this class links super_id to
     * another User.
     */
    private String super_id;
    private String super_check;
    private String jifen;
    private String sign_no;
    private String sign_last_date;

    /**
     * isMingshi through isRenzheng use camelCase names, unlike the snake_case fields around them,
     * and their accessors follow suit as getIsMingshi, setIsMingshi and so on.
     */
    private String isMingshi;
    private String isBaozhang;
    private String isQianyue;
    private String isRenzheng;

    private String is_show;
    private String hide_msg;

    private String create_time;

    /**
     * token is an ordinary field like the others, so it is included whenever the object is
     * serialized.
     */
    private String token;

    /**
     * Each setter stores its argument as given, including null or an empty string, and overwrites
     * the earlier value. The setters can be called in any order because no field depends on
     * another.
     */
    public void setMid(String mid) {
        this.mid = mid;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    public void setListsort(String listsort) {
        this.listsort = listsort;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }
    public void setSina_openid(String sina_openid) {
        this.sina_openid = sina_openid;
    }
    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setTruename(String truename) {
        this.truename = truename;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public void setConsume_money(String consume_money) {
        this.consume_money = consume_money;
    }
    public void setFace(String face) {
        this.face = face;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setConstellatory(String constellatory) {
        this.constellatory = constellatory;
    }
    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }
    public void setStature(String stature) {
        this.stature = stature;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public void setEducation(String education) {
        this.education = education;
    }
    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }
    public void setSign_title(String sign_title) {
        this.sign_title = sign_title;
    }
    public void setSign_info(String sign_info) {
        this.sign_info = sign_info;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setQq(String qq) {
        this.qq = qq;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setMonthly_salary(String monthly_salary) {
        this.monthly_salary = monthly_salary;
    }
    public void setAwards(String awards) {
        this.awards = awards;
    }
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    public void setLove_music(String love_music) {
        this.love_music = love_music;
    }
    public void setLove_sports(String love_sports) {
        this.love_sports = love_sports;
    }
    public void setLove_color(String love_color) {
        this.love_color = love_color;
    }
    public void setLove_movie(String love_movie) {
        this.love_movie = love_movie;
    }
    public void setLove_tv(String love_tv) {
        this.love_tv = love_tv;
    }
    public void setLove_books(String love_books) {
        this.love_books = love_books;
    }
    public void setShoot_style(String shoot_style) {
        this.shoot_style = shoot_style;
    }
    public void setShoot_type(String shoot_type) {
        this.shoot_type = shoot_type;
    }
    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }
    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }
    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }
    public void setCheck_msg(String check_msg) {
        this.check_msg = check_msg;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }
    public void setPrize(String prize) {
        this.prize = prize;
    }

    // 工作经历
    public void setWork_company(String work_company) {
        this.work_company = work_company;
    }
    public void setWork_start(String work_start) {
        this.work_start = work_start;
    }
    public void setWork_end(String work_end) {
        this.work_end = work_end;
    }
    public void setWork_prove(String work_prove) {
        this.work_prove = work_prove;
    }



    public void setLensman_check(String lensman_check) {
        this.lensman_check = lensman_check;
    }
    public void setLensman_check_msg(String lensman_check_msg) {
        this.lensman_check_msg = lensman_check_msg;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }
    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }
    public void setContactor(String contactor) {
        this.contactor = contactor;
    }
    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
    public void setFax(String fax) {
        this.fax = fax;
    }
    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
    public void setWork_week_start(String work_week_start) {
        this.work_week_start = work_week_start;
    }
    public void setWork_week_end(String work_week_end) {
        this.work_week_end = work_week_end;
    }
    public void setWork_time_start(String work_time_start) {
        this.work_time_start = work_time_start;
    }
    public void setWork_time_end(String work_time_end) {
        this.work_time_end = work_time_end;
    }
    public void setService_price(String service_price) {
        this.service_price = service_price;
    }
    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrg_company_name(String org_company_name) {
        this.org_company_name = org_company_name;
    }
    public void setOrg_company_legalperson(String org_company_legalperson) {
        this.org_company_legalperson = org_company_legalperson;
    }
    public void setOrg_company_legalperson_tel(String org_company_legalperson_tel) {
        this.org_company_legalperson_tel = org_company_legalperson_tel;
    }
    public void setOrg_company_license_code(String org_company_license_code) {
        this.org_company_license_code = org_company_license_code;
    }
    public void setOrg_company_license(String org_company_license) {
        this.org_company_license = org_company_license;
    }
    public void setOrg_company_address(String org_company_address) {
        this.org_company_address = org_company_address;
    }
    public void setOrg_check(String org_check) {
        this.org_check = org_check;
    }
    public void setOrg_check_msg(String org_check_msg) {
        this.org_check_msg = org_check_msg;
    }


    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }
    public void setViews(String views) {
        this.views = views;
    }
    public void setSuper_id(String super_id) {
        this.super_id = super_id;
    }
    public void setSuper_check(String super_check) {
        this.super_check = super_check;
    }
    public void setJifen(String jifen) {
        this.jifen = jifen;
    }
    public void setSign_no(String sign_no) {
        this.sign_no = sign_no;
    }
    public void setSign_last_date(String sign_last_date) {
        this.sign_last_date = sign_last_date;
    }
    public void setIsMingshi(String isMingshi) {
        this.isMingshi = isMingshi;
    }
    public void setIsBaozhang(String isBaozhang) {
        this.isBaozhang = isBaozhang;
    }
    public void setIsQianyue(String isQianyue) {
        this.isQianyue = isQianyue;
    }
    public void setIsRenzheng(String isRenzheng) {
        this.isRenzheng = isRenzheng;
    }
    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setHide_msg(String hide_msg) {
        this.hide_msg = hide_msg;
    }


    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * setToken replaces the stored token outright, and passing null is the only way this class
     * offers to drop it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each getter returns its field directly with no default, so a field that was never set comes
     * back as null and should be checked before use.
     */
    public String getMid() {
        return mid;
    }

    public String getSort() {
        return sort;
    }

    public String getListsort() {
        return listsort;
    }

    public String getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public String getSina_openid() {
        return sina_openid;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruename() {
        return truename;
    }

    /**
     * A value such as "12.50" has to be parsed, for example with new BigDecimal("12.50"), before
     * it can be used in arithmetic.
     */
    public String getMoney() {
        return money;
    }

    public String getBalance() {
        return balance;
    }

    public String getConsume_money() {
        return consume_money;
    }

    public String getFace() {
        return face;
    }

    public String getSex() {
        return sex;
    }

    public String getConstellatory() {
        return constellatory;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public String getSign_title() {
        return sign_title;
    }

    public String getSign_info() {
        return sign_info;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public String getMonthly_salary() {
        return monthly_salary;
    }

    public String getAwards() {
        return awards;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLove_music() {
        return love_music;
    }

    public String getLove_sports() {
        return love_sports;
    }

    public String getLove_color() {
        return love_color;
    }

    public String getLove_movie() {
        return love_movie;
    }

    public String getLove_tv() {
        return love_tv;
    }

    public String getLove_books() {
        return love_books;
    }

    public String getShoot_style() {
        return shoot_style;
    }

    public String getShoot_type() {
        return shoot_type;
    }

    public String getCard_img() {
        return card_img;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getCheck_msg() {
        return check_msg;
    }

    public String getService_content() {
        return service_content;
    }

    public String getPrize() {
        return prize;
    }

    public String getWork_company() {
        return work_company;
    }
    public String getWork_start() {
        return work_start;
    }
    public String getWork_end() {
        return work_end;
    }
    public String getWork_prove() {
        return work_prove;
    }

    public String getLensman_check() {
        return lensman_check;
    }

    public String getLensman_check_msg() {
        return lensman_check_msg;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getOrg_type() {
        return org_type;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getContactor() {
        return contactor;
    }

    public String getZip_code() {
        return zip_code;
    }

    public String getFax() {
        return fax;
    }

    public String getService_type() {
        return service_type;
    }

    public String getWork_week_start() {
        return work_week_start;
    }

    public String getWork_week_end() {
        return work_week_end;
    }

    public String getWork_time_start() {
        return work_time_start;
    }

    public String getWork_time_end() {
        return work_time_end;
    }

    public String getService_price() {
        return service_price;
    }

    public String getInfo() {
        return info;
    }

    public String getOrg_company_name() {
        return org_company_name;
    }

    public String getOrg_company_legalperson() {
        return org_company_legalperson;
    }

    public String getOrg_company_legalperson_tel() {
        return org_company_legalperson_tel;
    }

    public String getOrg_company_license_code() {
        return org_company_license_code;
    }

    public String getOrg_company_license() {
        return org_company_license;
    }

    public String getOrg_company_address() {
        return org_company_address;
    }

    public String getOrg_check() {
        return org_check;
    }

    public String getOrg_check_msg() {
        return org_check_msg;
    }

    public String getOrder_num() {
        return order_num;
    }

    /**
     * A value of "42" gives 42 through Integer.parseInt, while null or an empty string makes that
     * call throw NumberFormatException.
     */
    public String getFans_num() {
        return fans_num;
    }

    public String getViews() {
        return views;
    }

    public String getSuper_id() {
        return super_id;
    }

    public String getSuper_check() {
        return super_check;
    }

    public String getJifen() {
        return jifen;
    }

    public String getSign_no() {
        return sign_no;
    }

    public String getSign_last_date() {
        return sign_last_date;
    }

    public String getIsMingshi() {
        return isMingshi;
    }

    public String getIsBaozhang() {
        return isBaozhang;
    }

    public String getIsQianyue() {
        return isQianyue;
    }

    public String getIsRenzheng() {
        return isRenzheng;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getHide_msg() {
        return hide_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * getToken hands back the same reference setToken stored, and because Strings are immutable,
     * callers cannot alter the stored value through it.
     */
    public String getToken() {
        return token;
    }
}

/*
 * Validates identity-card number strings and derives age and adulthood from the birth-date digits.
 * isValidIdCard checks the layout with a regular expression and, for 18-character numbers, also
 * checks the final check character. isAdult validates first, then reads the year, month and day
 * substrings through getAge, getBirthMonth and getBirthDay. Those getters use 18-character offsets
 * and throw on shorter or non-numeric input.
 */
package com.melsarix.social.util;

import java.util.Calendar;

public class IdCardUtil2 {
    //根据身份证号取出年龄
    public static int getAge(String idnum) {
        //new一个日历，获取当前的年份
        Calendar calendar = Calendar.getInstance();
        // Age is simply the current year minus the birth year, so someone born in year Y counts as
        // N years old for all of year Y+N, whether or not the birthday has passed.
        String birth_year = idnum.substring(6, 10); //身份证中的出生年份
        Integer birthYear = Integer.valueOf(birth_year);
        int age = calendar.get(Calendar.YEAR) - birthYear;//当前年份-出生年份
        return age;
    }

    public static Short getBirthDay(String idnum) {
        // Characters 12–13 hold the day; Short.valueOf accepts the leading zero, so "05" becomes
        // 5.
        String birth_day = idnum.substring(12, 14); //身份证中的出生日
        return Short.valueOf(birth_day);
    }

    public static Short getBirthMonth(String idnum) {
        String birth_month = idnum.substring(10, 12); //身份证中的出生月份
        return Short.valueOf(birth_month);
    }

    //判断年龄是否已经满18岁

    public static boolean isAdult(String idnum) {
        // Validation runs first so the substring calls below only see strings that matched the
        // pattern.
        if (!isValidIdCard(idnum)) {
            return false;
        }
        // A 15-digit number carries a two-digit year in the 1900s; widen it to the 18-digit layout.
        if (idnum.length() == 15) {
            idnum = idnum.substring(0, 6) + "19" + idnum.substring(6);
        }
        int age = getAge(idnum);
        // An age above 18 by year difference counts as adult and below 18 does not; exactly 18 is
        // decided by month and day below.
        if (age > 18) {
            return true;
        } else if (age == 18) {
            Calendar fate = Calendar.getInstance();
            int month = fate.get(Calendar.MONTH) + 1;//注意月份需要+1
            Short birthMonth = getBirthMonth(idnum);
            int day = fate.get(Calendar.DATE);
            Short birthDay = getBirthDay(idnum);
            // Calendar.MONTH is zero-based, hence the +1 above. The comparisons are strict, so on
            // the 18th birthday itself the result is false, and it turns true the next day.
            if (month > birthMonth) {
                return true;
            } else if (month == birthMonth) {
                if (day > birthDay) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * <p>
     * 验证身份证号码是否有效
     * </p>
     * 1、号码的结构<br>
     * 公民身份号码是特征组合码，由十七位数字本体码和一位数字校验码组成。排列顺序从左至右依次为：六位数字地址码，八位数字出生日期码，三位数字顺序码和一位数字校验码。
     * 2、地址码(前六位数）<br>
     * 表示编码对象常住户口所在县(市、旗、区)的行政区划代码，按GB/T2260的规定执行。<br>
     * 3、出生日期码（第七位至十四位）<br>
     * 表示编码对象出生的年、月、日，按GB/T7408的规定执行，年、月、日代码之间不用分隔符。<br>
     * 4、顺序码（第十五位至十七位）<br>
     * 表示在同一地址码所标识的区域范围内，对同年、同月、同日出生的人编定的顺序号，其中第十七位奇数分给男性，偶数分给女性。<br>
     * 5、校验码（第十八位数）<br>
     * （1）十七位数字本体码加权求和公式
     * S = Sum(Ai * Wi), in which i = 0,1,2...16 ，先对前17 位数字的权求和
     * Ai: 表示第i 位置上的身份证号码数字值Wi: 表示第i 位置上的加权因子 Wi: 7 9
     * 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2 （2）计算模 Y = mod(S, 11) (3)
     * 通过模得到对应的校验码 Y: 0 1 2 3 4 5 6 7 8 9 10 校验码: 1 0 X 9 8 7 6 5 4 3 2
     * <p>
     *身份证的编码规则
     * 1、号码的结构
     * 公民身份号码是特征组合码，由十七位数字本体码和一位数字校验码组成。排列顺序从左至右依次为：六位数字地址码，八位数字出生日期码，三位数字顺序码和一位数字校验码。
     * 2、地址码（前六位数）
     * 表示编码对象常住户口所在县(市、旗、区)的行政区划代码，按GB/T 2260的规定执行。
     * 3、出生日期码（第七位至十四位）
     * 表示编码对象出生的年、月、日，按GB/T 7408的规定执行，年、月、日代码之间不用分隔符。
     * 4、顺序码（第十五位至十七位）
     * 表示在同一地址码所标识的区域范围内，对同年、同月、同日出生的人编定的顺序号，其中第十七位奇数分给男性，偶数分给女性。
     * 5、校验码（第十八位数）
     * （1）十七位数字本体码加权求和公式
     * S = Sum(Ai * Wi), i = 0, ... , 16 ，先对前17位数字的权求和；
     * Ai:表示第i位置上的身份证号码数字值.Wi:表示第i位置上的加权因子.Wi: 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2
     * （2）计算模
     * Y = mod(S, 11)
     * （3）通过模得到对应的校验码
     * Y: 0 1 2 3 4 5 6 7 8 9 10
     * 校验码: 1 0 X 9 8 7 6 5 4 3 2
     *
     *
     * @param idCard
     *            身份证
     * @return 是否有效 true-有效，false-无效
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || "".equals(idCard)) {
            return false;
        }
        // The first alternative matches 18 characters: a nonzero digit, five more digits, a year
        // starting 18, 19 or 20, month 01–12, day 01–31, three digits and a final digit or X. The
        // second matches 15 digits with a two-digit year and no check character. Day and month are
        // not checked against each other, so day 31 passes in any month.
        Boolean reg = idCard.matches("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)");
        // Only 18-character matches go on to the checksum; a 15-digit match returns true directly
        // from reg.
        if (reg && idCard.length() == 18) {// 只能是15位或者18位，并且18位的时候要校验最后一位
            try {
                char[] charArray = idCard.toCharArray();
                //前十七位加权因子
                int[] idCardWi = new int[]{ 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
                //这是除以11后，可能产生的11位余数对应的验证码
                String[] idCardY = new String[]{ "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" };
                int sum = 0;
                for (int i = 0; i < idCardWi.length; i++) {
                    // Only the first 17 characters are weighted, and the regular expression
                    // guarantees they are digits.
                    int current = Integer.parseInt(String.valueOf(charArray[i]));
                    int count = current * idCardWi[i];
                    sum += count;
                }
                char idCardLast = charArray[17];
                // The remainder indexes the table: a weighted sum of 100 gives 100 % 11 = 1, so
                // the expected check character is "0". A lowercase x matches X because both sides
                // are upper-cased.
                int idCardMod = sum % 11;
                if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                    return true;
                } else {
                    System.out.println("身份证最后一位:"+String.valueOf(idCardLast).toUpperCase()+"错误,正确的应该是:"+idCardY[idCardMod].toUpperCase());
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("异常:" + idCard);
                return false;
            }
        }
        return reg;
    }
}

/*
 * Converts between formatted date strings, epoch milliseconds and year/month/day parts, all in the
 * device's default time zone. Formatting helpers build a new SimpleDateFormat with a fixed pattern
 * and US locale on every call. Range helpers set a Calendar's fields to the first or last
 * millisecond of a day, month or year, and the day-offset helpers normalize through Calendar.add
 * before packing the result into a yyyyMMdd number. Parse failures are printed and turned into an
 * empty string or 0 instead of being thrown.
 */
package com.renbezo.customize.easysmartscreen.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class TimeUtil {

    public static String getDateSecond(String date) {
        // Reparses a yyyy-MM-dd HH:mm:ss string and writes it back as yyMMddHHmmss, dropping the
        // century and every separator; unparseable input leaves the empty initial value.
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        String data = "";
        try {
            data = sdfSecond.format(Objects.requireNonNull(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.US).parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static long getSystemTimeMillis(String date) {
        Date dateDate;
        // 0 is returned when the string fails to parse, so callers cannot tell it apart from the
        // epoch itself.
        long time = 0;
        try {
            dateDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            if (dateDate != null) {
                time = dateDate.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * The Long goes to format as a Number of epoch milliseconds, which SimpleDateFormat accepts
     * just like a Date; the helpers below work the same way with other patterns.
     */
    public static String getDateDefault(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateDefaultMin(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateDay(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateMonth(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("MM", Locale.US);
        return sdfSecond.format(time);
    }

    /**
     * Month and day keep two digits, so month 3 day 7 prints as 03月07日.
     */
    public static String getDateDayChinese(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("MM月dd日", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateMonthDayMinute(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateMonthDay(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("MM-dd", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getDateMinute(Long time) {
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return sdfSecond.format(time);
    }

    public static String getTime(Long time) {
        // Values below 10^12 are taken as seconds and scaled to milliseconds, so a 10-digit
        // seconds value gains three zeros before formatting.
        if(time < 1000000000000L){
            time = time * 1000;
        }
        SimpleDateFormat sdfSecond = new SimpleDateFormat("HH:mm",
                Locale.US);
        return sdfSecond.format(time);
    }

    public static String getNextYearFirstDay() {
        // Moves one year ahead of today, forces month and day to 1 and appends a fixed midnight
        // time, giving a yyyy-MM-dd HH:mm layout.
        LocalDate nextYearFirstDay = LocalDate.now().plusYears(1).withMonth(1).withDayOfMonth(1);
        return nextYearFirstDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00";
    }

    public static String getCountDownIsTodayOrNextDay(String time) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // time must be H:mm or HH:mm; a missing colon or a non-numeric part throws here, uncaught.
        int hour = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);
        LocalDate today = LocalDate.now();

        int currentHour = LocalTime.now().getHour();
        int currentMinute = LocalTime.now().getMinute();
        // Only a time strictly later than now stays today: with now 09:00, 09:30 stays today while
        // 09:00 and 08:30 move to tomorrow; seconds are ignored.
        if (hour > currentHour) {
            return today.format(formatter) + " " + time;
        } else if (hour == currentHour && minute > currentMinute) {
            return today.format(formatter) + " " + time;
        } else {
            LocalDate tomorrow = today.plusDays(1);
            return tomorrow.format(formatter) + " " + time;
        }
    }

    public static String getCurrentHourNextHour() {
        // Adds a full hour before taking the hour, so 23:xx gives 00.
        return LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("HH"));
    }

    /**
     * 获取某天开始和结束时间
     *
     * @return 第0个元素为开始时间，第1个元素为结束时间
     */
    public static long[] getDayStartAndStopTime(int year, int month, int day) {
        return new long[]{getDayStartTime(year, month, day), getDayStopTime(year, month, day)};
    }

    /**
     * 获取某天开始时间
     */
    public static long getDayStartTime(int year, int month, int day) {
        // Calendar starts at the current instant, so every field below the day is reset or the
        // leftover clock time would leak into the result; month is 1-based here.
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.YEAR, year);
        dayStart.set(Calendar.MONTH, month - 1); // 月份从0开始，0代表1月，以此类推
        dayStart.set(Calendar.DAY_OF_MONTH, day);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        return dayStart.getTimeInMillis();
    }

    /**
     * 获取某天结束时间
     */
    public static long getDayStopTime(int year, int month, int day) {
        Calendar dayEnd = Calendar.getInstance();
        dayEnd.set(Calendar.YEAR, year);
        dayEnd.set(Calendar.MONTH, month - 1);
        dayEnd.set(Calendar.DAY_OF_MONTH, day);
        // The end is the last millisecond of the day, 23:59:59.999, so the day's range is
        // inclusive at both ends.
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);
        dayEnd.set(Calendar.SECOND, 59);
        dayEnd.set(Calendar.MILLISECOND, 999);
        return dayEnd.getTimeInMillis();
    }

    /**
     * 获取某月开始时间
     */
    public static long getMonthStartTime(int year, int month) {
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.YEAR, year);
        dayStart.set(Calendar.MONTH, month - 1); // 月份从0开始，0代表1月，以此类推
        dayStart.set(Calendar.DAY_OF_MONTH, 1);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        return dayStart.getTimeInMillis();
    }

    /**
     * 获取某个月的结束时间
     */
    public static long getMonthStopTime(int year, int month) {
        Calendar dayEnd = Calendar.getInstance();
        dayEnd.set(Calendar.YEAR, year);
        // month is not reduced by 1: as a 0-based index it names the following month, whose day 1
        // minus one day is the last day of the requested month, e.g. month 2 selects March 1 and
        // steps back to February's last day.
        dayEnd.set(Calendar.MONTH, month);
        dayEnd.set(Calendar.DAY_OF_MONTH, 1);
        dayEnd.add(Calendar.DAY_OF_MONTH, -1);
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);
        dayEnd.set(Calendar.SECOND, 59);
        dayEnd.set(Calendar.MILLISECOND, 999);
        return dayEnd.getTimeInMillis();
    }

    /**
     * 获取某年开始时间
     */
    public static long getYearStartTime(int year) {
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.YEAR, year);
        dayStart.set(Calendar.MONTH, 0);
        dayStart.set(Calendar.DAY_OF_MONTH, 1);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        return dayStart.getTimeInMillis();
    }

    /**
     * 获取某年结束时间
     */
    public static long getYearStopTime(int year) {
        Calendar dayEnd = Calendar.getInstance();
        dayEnd.set(Calendar.YEAR, year);
        // Index 12 is one past December, which the lenient Calendar treats as January of the next
        // year; stepping back one day lands on December 31.
        dayEnd.set(Calendar.MONTH, 12);
        dayEnd.set(Calendar.DAY_OF_MONTH, 1);
        dayEnd.add(Calendar.DAY_OF_MONTH, -1);
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);
        dayEnd.set(Calendar.SECOND, 59);
        dayEnd.set(Calendar.MILLISECOND, 999);
        return dayEnd.getTimeInMillis();
    }


    /**
     * 获取时间数组
     * 0年 1月 2日
     */
    public static int[] getDateArrays(long timestamp) {
        // Slot 0 holds the year, slot 1 the 1-based month and slot 2 the day of month.
        int[] dateArray = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateArray[0] = year;
        dateArray[1] = month;
        dateArray[2] = day;

        return dateArray;
    }

    /**
     * 获取时间字符串  最终结构为 xxxxxxxx
     * 前4个字符为年  中间2个字符为月 后面2个字符为天
     * 月、天的不足位填充为0
     *
     * @param timestamp 时间戳
     */
    public static long getDateArraysStr(long timestamp) {
        int[] dateArray = getDateArrays(timestamp);
        StringBuilder sb = new StringBuilder();
        for (int i : dateArray) {
            String s = String.valueOf(i);
            // Only month and day can be under 10, so each gets one leading zero; month 3 and day 7
            // end the number in 0307.
            if (i < 10) {
                s = "0" + i;
            }
            sb.append(s);
        }
        try {
            // A parse failure is printed and the method returns 0.
            return Long.parseLong(sb.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据年、月、日以及相隔天数获取时间数组
     * 0年 1月 2日
     */
    public static int[] getDateArrays(int year, int month, int day, int changeNum) {
        int[] dateArray = new int[3];

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // add normalizes across month and year boundaries, so month 1 day 31 with changeNum 1
        // gives month 2 day 1, and a negative changeNum moves backward.
        calendar.add(Calendar.DAY_OF_MONTH, changeNum);
        int changeYear = calendar.get(Calendar.YEAR);
        int changeMonth = calendar.get(Calendar.MONTH) + 1;
        int changeDay = calendar.get(Calendar.DAY_OF_MONTH);


        dateArray[0] = changeYear;
        dateArray[1] = changeMonth;
        dateArray[2] = changeDay;

        return dateArray;
    }

    /**
     * 根据时间戳以及相隔天数获取时间字符串  最终结构为 xxxxxxxx
     * 前4个字符为年  中间2个字符为月 后面2个字符为天
     * 月、天的不足位填充为0
     *
     * @param timestamp 时间戳
     * @param changeNum 相隔天数
     */
    public static long getDateArraysStr(long timestamp, int changeNum) {
        // Splits the timestamp into local year, month and day, then reuses the year/month/day
        // overload so the offset follows the same rules.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return getDateArraysStr(year, month, day, changeNum);
    }

    /**
     * 根据年、月、日以及相隔天数获取时间字符串  最终结构为 xxxxxxxx
     * 前4个字符为年  中间2个字符为月 后面2个字符为天
     * 月、天的不足位填充为0
     *
     * @param year      年
     * @param month     月
     * @param day       日
     * @param changeNum 相隔天数
     */
    public static long getDateArraysStr(int year, int month, int day, int changeNum) {
        int[] dateArray = getDateArrays(year, month, day, changeNum);
        StringBuilder sb = new StringBuilder();
        for (int i : dateArray) {
            String s = String.valueOf(i);
            if (i < 10) {
                s = "0" + i;
            }
            sb.append(s);
        }
        try {
            return Long.parseLong(sb.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取当前的年
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //获取当前的月
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    //获取当前的日
    public static int getDay() {
        // Calendar.DATE is the same field as DAY_OF_MONTH.
        return Calendar.getInstance().get(Calendar.DATE);
    }

    //获取当前的时
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    //获取当前的分
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取某年某月最后一天
     *
     * @param year  年
     * @param month 月
     * @return 最后一天
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        // From day 1, roll by -1 wraps within the same month to its last day without changing the
        // month, so February gives 28 or 29.
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    //根据years的值，获取当前的时间加上/减去years年的时间戳
    public static long getMoveYearTime(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar.getTimeInMillis();
    }

    //根据months的值，获取当前的时间加上/减去(months - 1)月的时间戳
    public static long getMoveMonthTime(int months) {
        Calendar calendar = Calendar.getInstance();
        // months is reduced by 1 first, so 1 returns the current time and 0 goes one month back.
        calendar.add(Calendar.MONTH, months - 1);
        return calendar.getTimeInMillis();
    }

    /**
     * @param src 原数据，先除以10的num次方
     * @param num 保留小数点位数
     */
    public static String holdDecimals(double src, int num) {
        // With no decimals the value is not scaled at all, only truncated toward zero, so 12.9
        // gives 12.
        if (num <= 0) {
            return String.valueOf((int) (src));
        }
        // The pattern gets num zeros after the point, e.g. #0.00 for num 2.
        StringBuilder format = new StringBuilder("#0.");
        for (int i = 0; i < num; i++) {
            format.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(format.toString());
        // The input is divided by 10^num, so src 12345 with num 2 gives 123.45; DecimalFormat
        // rounds half-even by default.
        double dis = src / Math.pow(10, num);
        // DecimalFormat takes the default locale's decimal separator, which can be a comma; the
        // replace turns it back into a dot.
        return decimalFormat.format(dis).replace(",", ".");
    }

    /**
     * 根据两个日期，计算天数
     *
     * @param day1String 年月日
     * @param day2String 年月日
     */
    public static long getDifferenceDay(String day1String, String day2String) {
        Date date1;
        Date date2;
        // Parses yyyyMMdd strings in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            date1 = format.parse(day1String);
            date2 = format.parse(day2String);
            // The absolute millisecond gap is divided by 86400000 and rounded to the nearest whole
            // day, so the order of the arguments does not matter and a daylight-saving shift does
            // not change the count; strings ten calendar days apart give 10, and a parse failure
            // gives 0.
            return Math.round(Math.abs(date1.getTime() - date2.getTime()) / (double) (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

}

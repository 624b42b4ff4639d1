/*
 * Converts between date strings, Date objects and epoch milliseconds using the patterns named by
 * the Format enum, and builds weekday names, week bounds, relative "time ago" text and durations.
 * Every conversion goes through getFormat, which makes a new SimpleDateFormat on each call, so no
 * formatter is shared. The conversion helpers return null for null or blank input and for parse
 * failures instead of throwing, and the Long overloads treat 0 like null.
 */
package online.fennovio.heixiu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * 日期时间格式化解析成Date
	 *
	 * @param dateTimeString
	 * @return
	 */
	public static Date getDate(String dateTimeString, Format format) {
		if (dateTimeString == null || dateTimeString.trim().isEmpty())
			return null;
		try {
			return getFormat(format).parse(dateTimeString);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getString(Date date, Format format) {
		if (date == null)
			return null;
		try {
			return getFormat(format).format(date);
		} catch (Exception e) {
			return null;
		}
	}

	public static Long getMillis(String dateTimeString, Format format) {
		if (dateTimeString == null || dateTimeString.trim().isEmpty())
			return null;
		return getMillis(getDate(dateTimeString, format));
	}

	public static String getString(Long dateTimeMillis, Format format) {
		// 0 counts as no value, so the epoch itself is never formatted.
		if (dateTimeMillis == null || dateTimeMillis == 0)
			return null;
		return getString(new Date(dateTimeMillis), format);
	}

	public static Date getDate(Long dateTimeMillis) {
		if (dateTimeMillis == null || dateTimeMillis == 0)
			return null;
		return new Date(dateTimeMillis);
	}

	public static Long getMillis(Date date) {
		if (date != null) {
			return date.getTime();
		}
		return null;
	}

	private static SimpleDateFormat getFormat(Format format) {
		// Each Format constant maps to the pattern spelled by its name, with underscores as the
		// separators; the starting value is the fallback.
		String formatString = "yyyy-MM-dd HH:mm:ss";
		switch (format) {
		case yyyy_MM_dd_HH_mm_ss:
			formatString = "yyyy-MM-dd HH:mm:ss";
			break;
		case yyyyMMddHHmmss:
			formatString = "yyyyMMddHHmmss";
			break;
		case yyyy_MM_dd:
			formatString = "yyyy-MM-dd";
			break;
		case yyyyMMdd:
			formatString = "yyyyMMdd";
			break;
		case yyyy_MM:
			formatString = "yyyy-MM";
			break;
		case yyyyMM:
			formatString = "yyyyMM";
			break;
		case yyyy:
			formatString = "yyyy";
			break;
		case MM:
			formatString = "MM";
			break;
		case HH_mm_ss:
			formatString = "HH:mm:ss";
			break;
		case HHmmss:
			formatString = "HHmmss";
			break;
		case HH_mm:
			formatString = "HH:mm";
			break;
		case HHmm:
			formatString = "HHmm";
			break;
		case HH:
			formatString = "HH";
			break;
		case mm_ss:
			formatString = "mm:ss";
			break;
		default:
			break;
		}

		return new SimpleDateFormat(formatString);
	}

	public enum Format {
		yyyy_MM_dd_HH_mm_ss, // 完整日期时间
		yyyy_MM_dd, // 日期
		yyyy_MM,
		yyyy,
		MM,
		HH_mm_ss, // 时间
		HH_mm,
		HH,
		yyyyMMddHHmmss, // 完整日期时间
		yyyyMMdd, // 日期
		yyyyMM,
		HHmmss, // 时间
		HHmm,
		mm_ss
	}

	public static int getDayOfWeek(Date date) {
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(date);
		// Calendar counts Sunday as 1 through Saturday as 7; subtracting 1 gives the 0 (Sunday) to
		// 6 scheme that getWeek(int, int) expects.
		return aCalendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	public static String getWeek(String dateTimeString) {
		// Input must be yyyyMMdd, e.g. "20151208"; the name is Chinese because country is 0.
		return getWeek(getDayOfWeek(getDate(dateTimeString, Format.yyyyMMdd)), 0);
	}

	public static String getWeek(Date d) {
		return getWeek(getDayOfWeek(d), 0);
	}

	/**
	 * 返回指定日期的星期一的日期
	 *
	 * @param date
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getWeekBeginDay(Date date) {
		int dayofweek = date.getDay();
		int mindifference = 0;
		int maxdifferenct;
		// Weeks run Monday to Sunday: on Sunday (0) Monday is six days back; otherwise it is
		// dayofweek-1 days back, e.g. Wednesday (3) gives -2.
		if (dayofweek == 0) {
			mindifference = -6;
			maxdifferenct = 0;
		} else {
			mindifference = -dayofweek + 1;
			maxdifferenct = 7 - dayofweek;
		}
		long monday = date.getTime() + mindifference * 24 * 3600 * 1000L;
		long sanday = date.getTime() + maxdifferenct * 24 * 3600 * 1000L;
		Date monDate = new Date(monday);
		Date sunDate = new Date(sanday);
		return getString(monDate, Format.yyyyMMdd);
	}

	/**
	 * 返回指定日期的星期日的日期
	 *
	 * @param date
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getWeekEndDay(Date date) {
		int dayofweek = date.getDay();
		int mindifference = 0;
		int maxdifferenct;
		if (dayofweek == 0) {
			mindifference = -6;
			maxdifferenct = 0;
		} else {
			mindifference = -dayofweek + 1;
			// Sunday is 7-dayofweek days ahead, e.g. Wednesday (3) gives +4, and a Sunday returns
			// itself.
			maxdifferenct = 7 - dayofweek;
		}
		long monday = date.getTime() + mindifference * 24 * 3600 * 1000L;
		long sanday = date.getTime() + maxdifferenct * 24 * 3600 * 1000L;
		Date monDate = new Date(monday);
		Date sunDate = new Date(sanday);
		return getString(sunDate, Format.yyyyMMdd);

	}

	// Week: 0 为星期日, 1~6 为星期一到星期六
	public static String getWeek(int Week, int country) {

		String week = "";
		// Any country other than 0 gives English names; a value outside 0..6 returns an empty
		// string.
		switch (Week) {
		case 0:
			week = country == 0 ? "星期日" : "Sunday";
			break;
		case 1:
			week = country == 0 ? "星期一" : "Monday";
			break;
		case 2:
			week = country == 0 ? "星期二" : "Tuesday";
			break;
		case 3:
			week = country == 0 ? "星期三" : "Wednesday";
			break;
		case 4:
			week = country == 0 ? "星期四" : "Thursday";
			break;
		case 5:
			week = country == 0 ? "星期五" : "Friday";
			break;
		case 6:
			week = country == 0 ? "星期六" : "Saturday";
			break;
		}
		return week;
	}

	/**
	 * 直接返回中文日期，例如：2015年12月08日 星期二
	 *
	 * @param date
	 * @return
	 */
	public static String getChineseDate(Date date) {
		String str = getString(date, Format.yyyy_MM_dd);
		// Splitting "2015-12-08" on "-" gives year, month and day, which are rejoined with Chinese
		// units.
		String[] ss = str.split("-");
		str = ss[0] + "年" + ss[1] + "月" + ss[2] + "日";
		str = str + " " + getWeek(date);
		return str;
	}
	
	public static String time(String sendTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and reparsing now drops milliseconds, so both instants have the same second
        // precision as sendTime.
        String format = formatter.format(new Date());
        long begin;
        long end;

        try {
            begin = formatter.parse(format).getTime();
            end = formatter.parse(sendTime).getTime();

            long between = (begin - end);
            // day, hour and min are whole units with the larger parts removed, e.g. 26h30m gives
            // day 1, hour 2, min 30.
            long day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);

            // More than three days returns sendTime unchanged; one to three days gives days, then
            // hours, then minutes, with zero minutes shown as one, e.g. 2h30m ago gives "2小时前" and
            // 40 seconds gives "1分钟前".
            if (day > 3) {
                return sendTime;
            } else if (1 <= day &&  day <= 3) {
                return day + "天前";
            } else if (0 != hour) {
                if (hour >= 1) {
                    return hour + "小时前";
                }
                if (min == 0) {
                    return 1 + "分钟前";
                }
                return min + "分钟前";
            } else {
                if (0 == min) {
                    return 1 + "分钟前";
                }
                return min + "分钟前";
            }
        } catch (Exception e) {
            return null;
        }
	}

	/**
	 * 当前日期的前/后几个月 输出格式 yyyyMMdd,yyyyMM
	 *
	 * @param date
	 * @param Date
	 * @return
	 */
	public static String getAfterMonthString(int date, Format Date) {
		Calendar calendar = Calendar.getInstance();
		// A negative offset moves back, e.g. -1 from mid-March gives a February date; Calendar
		// clamps a day past the new month's end.
		calendar.add(Calendar.MONTH, date);
		Date otherDate = calendar.getTime();
		return getFormat(Date).format(otherDate);
	}

	/**
	 * 当前日期的前/后几个月
	 *
	 * @param date
	 * @param Date
	 * @return
	 */
	public static Date getAfterMonthDate(int date, Format Date) {
		// Reparsing the formatted text resets fields missing from the pattern, so yyyyMM yields
		// the first day of that month at midnight.
		Date time = getDate(getAfterMonthString(date, Date), Date);
		return time;
	}

	/**
	 * 获取两个日期相差的天数
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int differentDays(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);

		int year1 = cal1.get(Calendar.YEAR);
		int year2 = cal2.get(Calendar.YEAR);
		if (year1 != year2) // 不同年
		{
			int timeDistance = 0;
			// Adds the length of each full year from year1 up to year2-1 by the Gregorian leap
			// rule, e.g. 2019-12-31 to 2020-01-01 gives 365 + (1 - 365) = 1; the sum assumes
			// date1's year is not after date2's.
			for (int i = year1; i < year2; i++) {
				if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) // 闰年
				{
					timeDistance += 366;
				} else // 不是闰年
				{
					timeDistance += 365;
				}
			}

			return timeDistance + (day2 - day1);
		} else // 同一年
		{
			System.out.println("判断day2 - day1 : " + (day2 - day1));
			return day2 - day1;
		}
	}

	/**
	 * 根据格式 localtion_14:48:10 ， 1:18:2  获取秒数
	 * @param milisecond
	 * @return
	 */
	public static String formatTurnSecond(String milisecond){
		String time = milisecond;
		int length = time.split(":").length;
		// A two-part value is read as minutes and seconds by prefixing zero hours, e.g. "14:48"
		// becomes "00:14:48" and yields 888.
		if(length != 3){	//不是3段的 时分秒
			time = "00:"+ time;
		}
		int f = time.indexOf(":");
		int l = time.indexOf(":",f+1);
		int h = Integer.parseInt(time.substring(0,f));
		int m = Integer.parseInt(time.substring(f+1,l));
		int s = Integer.parseInt(time.substring(l+1));
		// e.g. "1:18:2" gives 3600 + 1080 + 2 = 4682; a non-numeric part throws
		// NumberFormatException.
		int t = h*60*60 + m*60 + s;
		LogUtils.d("formatTurnSecond: 时间== " + h*60*60 + m*60 + s);
		return t + "";
	}

	/**
	 * 计算毫秒数为 45:54
	 * @param milliseconds
	 * @return
	 */
	public static String timeParse(long milliseconds) {
		String formatTime = "";
		// Values up to one second are built by hand: 600 ms rounds to "00:01", 400 ms to "00:00".
		if (milliseconds > 1000) {	//大于一秒
			formatTime = timeParseMinute(milliseconds);

		} else {
			long minute = milliseconds / 60000;
			long seconds = Math.round((milliseconds % 60000) / 1000.00f);

			String minuteString = minute < 10 ? "0" + minute : "" + minute;
			String secondString = seconds < 10 ? "0" + seconds : "" + seconds;
			formatTime = minuteString + ":" + secondString;
		}
		return formatTime;
	}

	/**
	 * 毫秒数转 mm:ss
	 * @param milliseconds
	 * @return
	 */
	public static String timeParseMinute(long milliseconds) {
		String formatTime = "";
		try {
			// The millisecond count is formatted as an instant in the default time zone, so only
			// the minute and second fields show and minutes wrap at 60, e.g. 3,754,000 ms (62:34)
			// prints "02:34".
			formatTime = getFormat(Format.mm_ss).format(milliseconds);
		} catch (Exception e) {
			e.printStackTrace();
			formatTime = "0:00";
		}
		return formatTime;
	}

	/**
	 * -- 除60加一
	 * @param s
	 * @return
	 */
	public static int DivisorAddOne(int s){
		// Ceiling division by 60 for non-negative s: 61 gives 2, 120 gives 2, 0 gives 0.
		if(s%60 != 0){
			return s/60+1;
		}else {
			return s/60;
		}
	}

	/**
	 * -- 除
	 * 分子为0时直接返回0
	 * @param a 被除数
	 * @param b 除数
	 * @return
	 */
	public static int Divisor(int a,int b){
		int num = 0;
		// A zero dividend returns 0 before dividing, so b may be 0 then; otherwise integer
		// division truncates and a zero b throws ArithmeticException.
		if(a == 0){
			return num;
		}
		return a/b;
	}

	/**
	 * 转成 时分秒
	 * @param time
	 * @return
	 */
	public static String getTime(int time){
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		// The int is formatted as milliseconds since the epoch in GMT, so 3,661,000 gives
		// "01:01:01" and the result wraps after 24 hours.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		String hms = formatter.format(time);
		return hms;
	}
}

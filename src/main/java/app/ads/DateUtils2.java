package app.ads;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    /**
     * Lấy ngày hiện tại
     * @return String - ngày hiện tại
     */
    public static String getCurrentDate() {
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decryptString(""), Locale.US);
        return sdf.format(dt);
    }

    /**
     * Lấy ngày hôm qua
     * @return String - ngày hôm qua
     */
    public static String getYesterdayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decryptString(""), Locale.US);
        Date dt = new Date();
        return sdf.format(new Date(dt.getTime() - 24 * 60 * 60 * 1000));
    }

    /**
     * Lấy ngày mai
     * @return String - ngày mai
     */
    public static String getTomorrowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decryptString(""), Locale.US);
        Date dt = new Date();
        return sdf.format(new Date(dt.getTime() + 24 * 60 * 60 * 1000));
    }

    /**
     * Lấy ngày cách hôm nay một số ngày nhất định
     * @param numDays Số ngày (+ nghĩa là kết quả phải nằm sau ngày hôm nay, - nghĩa là kết quả phải nằm trước ngày hôm nay)
     * @return String - ngày sau khi tính toán
     */
    public static String getDateOffsetByDays(int numDays) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decryptString(""), Locale.US);
        Date dt = new Date();
        return sdf.format(new Date(dt.getTime() + numDays * 24L * 60 * 60 * 1000));
    }

    /**
     * Lấy ngày trong tuần, giá trị trả về bao gồm từ Chủ nhật đến Thứ bảy
     * @return Trả về thứ mấy (1 = Chủ nhật, 2,3,4,5,6,7)
     */
    public static int getDayOfWeek() {
        Calendar calendar = java.util.Calendar.getInstance();
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    /**
     * Chuyển đổi mili giây thành chuỗi
     */
    public static String formatDurationMillis(long nms) {
        long durationSeconds = nms / 1000;
        return formatHoursMinutes(durationSeconds);
    }

    public static String formatHoursMinutes(long durationSeconds) {
        long hours = durationSeconds / 3600;
        long minutes = durationSeconds % 3600 / 60;
        String result = ""+hours + StringDecoder.decryptString(minutes<10? "":"") + minutes;
        return result;
    }
    /**
     * Chuyển đổi thời gian tương ứng với số giây thành chuỗi giờ, phút, giây
     */
    public static String formatHoursMinutesSeconds(long durationSeconds) {
        long hours = durationSeconds / 3600;
        long _temp_1 = durationSeconds % 3600;
        long minutes = _temp_1 / 60 ;
        long seconds = _temp_1 % 60;

        return (hours < 10 ? StringDecoder.decryptString("") : "")
                + hours
                + (minutes < 10 ? StringDecoder.decryptString("") : "")
                + minutes
                + (seconds < 10 ? StringDecoder.decryptString("") : "")
                + seconds;
    }

    /**
     * Hàm tính calo
     * @param stride độ dài bước
     * @param step step giá trị
     * @return Tính toán calo
     */
    public static float calculateCalories(float stride, float step){
        float result = stride*step * 0.45f;
        return result;
    }

    /**
     * Hàm tính toán khoảng cách
     * @param height chiều cao
     * @param step step giá trị
     */
    public static float calculateDistance(float height, int step){
        // Ước tính chiều dài một bước * số bước = tổng chiều dài, 0.413 là hệ số giảm
        float result = step * (height / 100f * 0.413f) / 1000;
        return result;
    }
}

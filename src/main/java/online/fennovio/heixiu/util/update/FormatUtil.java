/*
 * Converts byte counts to and from size strings using 1024-based units, with M for megabytes and
 * KB for kilobytes.
 */
package online.fennovio.heixiu.util.update;

/**
 * 格式化的工具
 */
public class FormatUtil {
    public static double pers = 1048576;

    /**
     * 字节换算成M或KB
     */
    public static String sizeFormatNum2String(long size){
        String result="";
        // The test is strictly greater, so exactly 1048576 bytes shows as 1024.00KB, while 2097152
        // shows as 2.00M.
        if (size > 1048576) {
            result = String.format("%.2f",(double)size/pers)+"M";
        } else {
            result = String.format("%.2f",(double)size/1024)+"KB";
        }
        return result ;
    }

    /**
     * M或KB换算成字节
     */
    public static long sizeFormatString2Num(String fileSize){
        long size=0;
        if(null!=fileSize){
            // 1.5M gives 1572864 and 512KB gives 524288; any other suffix, or null, gives 0.
            if(fileSize.endsWith("KB")){
                double total =Double.parseDouble(fileSize.substring(0,fileSize.length()-2));
                size = (long) (total*1024);
            }else if(fileSize.endsWith("M")){
                double total =Double.parseDouble(fileSize.substring(0,fileSize.length()-1));
                size = (long) (total*pers);
            }

        }
        return size ;
    }
}

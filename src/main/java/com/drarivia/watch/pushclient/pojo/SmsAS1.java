package com.drarivia.watch.pushclient.pojo;

/**
 * 短信格式返回类型 {@code #SMS_CMD}{arrayList} {#SMS_CMD$params[0]@params[1]@params[2]...}
 */
public class SmsAS1 {

    /**
     * cmd
     * <li>A10:父母号码设置</li>
     * <li>A11:父母号码查询</li>
     * <li>A12: SOS</li>
     * <li>A13: 跟踪器短信监听</li>
     * <li>A14: 跟踪模式</li>
     * <li>A15:设备扬声器监听</li>
     * <li>A16: 设备轮间隔设置</li>
     * <li>A17: SOS设置</li>
     * <li>A18: 跟踪器定位上传</li>
     * <li>A19：防拆报警</li>
     * <li>A1A：设备锁屏究竟1</li>
     * <li>A1B：设置SOS响声</li>
     * <li>A1C：开关设备开机下载</li>
     *
     *              <li>A1H: 跟踪器监听短信发送模块</li>
     *              <li>A1I: 跟踪器监听广播发送模块</li>
     *              <li>A1j: 跟踪器超出安全区域，发送短信到亲情号码</li>
     *
     *              <li>A20：电池电压低的广播</li>
     *              <li>A21：电池电压恢复的广播</li>
     *              <li>A22: 音乐闹钟</li>
     *              <li>A23：心跳上传间频率</li>
     *
     *              <li>A1M: 快取上传到位信息</li>
     *              <li>A1E：设备受到GPL</li>
     *              <li>A1F：设置关怀时间</li>
     *              <li>A1g：设置类型</li>
     *              <li>A1h：AT指令回复</li>
     */
    public String cmd;

    /**
     * 短信内容
     */
    public String[] params;
}

/*
 * Robolectric tests for LogPrint's file logging: messages go to a log file under
 * /sdcard/rocketdial only while debug mode is on, and Dump_LOGCAT copies logcat into a second file
 * there.
 */
package com.selvobex.callerid.theme18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogPrintTest {

    @After
    public void debugModeOff() {
        // Debug mode is static, so it is switched off after each test to keep it from leaking into
        // the next one.
        LogPrint.SetDebugMode(false);
    }

    @Test
    public void writesTaggedLinesOnlyInDebugMode() throws Exception {
        new LogPrint(true);
        LogPrint.LogOut("TAG", "one");
        LogPrint.LogOut("TAG", null);
        LogPrint.SetDebugMode(false);
        LogPrint.LogOut("TAG", "off");
        LogPrint.SetDebugMode(true);
        Exception e = new Exception("boom");
        LogPrint.LogException("TAG", e);

        List<String> lines = Files.readAllLines(Paths.get("/sdcard/rocketdial/rocketdial_log.txt"));
        StackTraceElement[] stack = e.getStackTrace();
        // Expected lines are "one", the exception header, one line per stack frame and the footer;
        // the null message and the debug-off message add none.
        assertEquals(3 + stack.length, lines.size());
        assertEquals("TAG : one", lines.get(0));
        assertTrue(lines.get(1).contains("Exception Happened"));
        assertEquals("TAG : " + stack[0], lines.get(2));
        assertTrue(lines.get(lines.size() - 1).contains("Exception Ended"));
    }

    @Test
    public void dumpsLogcatIntoLastTimeLog() throws Exception {
        Log.i("LogPrintTest", "line for the dump");
        LogPrint.Dump_LOGCAT();
        String dump = new String(Files.readAllBytes(Paths.get("/sdcard/rocketdial/rocketdial_lasttime_log.txt")));
        assertTrue(dump, dump.contains("I/LogPrintTest: line for the dump"));
    }
}

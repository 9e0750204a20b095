/*
 * Handles the answer to one level report, identified by key. A success removes the key's retry
 * count in the task's ReportManager2. A failure raises the count and calls reportTransformLevel
 * again, for at most three resends.
 */
package app.core;

public class LevelReportCallback implements ScreenShotListener{
    public final LevelReportTask task;
    public final String key;

    public LevelReportCallback(LevelReportTask task, String key) {
        this.task = task;
        this.key = key;
    }

    @Override
    public void onResponse(String result) {
        MpLog.info("report", "report transform level response = " + result);

        try {
            if (this.task.reportManager.retryCounts.containsKey(this.key)) {
                this.task.reportManager.retryCounts.remove(this.key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String errorMsg) {
        MpLog.info("report", "report transform level error=" + errorMsg);

        try {
            int retryCount = this.task.reportManager.retryCounts.containsKey(this.key) ? this.task.reportManager.retryCounts.get(this.key) : 0;
            // Example: counts 0, 1 and 2 each allow a resend and become 1, 2 and 3. At 3 the
            // failure is dropped with only the log line above.
            if (retryCount > 2) {
                return;
            }

            this.task.reportManager.retryCounts.put(this.key, ++retryCount);
            this.task.reportManager.reportTransformLevel(this.task.gameId, this.task.openId, this.task.level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Holds per-day state for a speech-matching feature. On construction it works out today's date and
 * checks whether a stored last-match date equals it. If so, matchedToday becomes true. Other code
 * is expected to read and update the retry count and the result holder.
 */
package app.sud;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.prefs.PreferenceStore;
import app.result.ResponseResult;

public final class SudMatchAsrState extends DebugMetadata {
  public int retryCount;
  /**
   * Formatted with the default time zone and locale, so the day boundary follows the device
   * settings.
   */
  public final String today;
  public final ResponseResult matchAsrInfo = new ResponseResult("matchASRInfo");
  /**
   * Starts false and is changed only by the constructor when the stored date matches.
   */
  public Boolean matchedToday = Boolean.FALSE;

  public SudMatchAsrState() {
    Date date = new Date(System.currentTimeMillis());
    this.today = new SimpleDateFormat("yyyy-MM-dd").format(date);
    // An empty default means that with no stored value the date check fails and matchedToday stays
    // false.
    String lastDate = PreferenceStore.get("TechSudMGPGlobal.sp").preferences.getString("key_sud_mgp_match_asr_last_date", "");
    if (!TextUtils.isEmpty(lastDate) && this.today.equals(lastDate)) {
      this.matchedToday = Boolean.TRUE;
    }
  }
}

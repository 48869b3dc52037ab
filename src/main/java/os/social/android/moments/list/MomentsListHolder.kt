/*
 * Fills one moments feed row from a MomentsBean. It covers text and visibility, profile details,
 * the greet or chat button, the star state and a nested media grid. bind does all of this and
 * rebuilds the grid with a fresh MomentsMediaItemAdapter on every call. The binding and listener
 * fields are lateinit and must be assigned before bind runs. bindClickListeners is called from
 * bind, bindGreetButton and bindStar, so every clickable view is re-wired to the bean passed to
 * that call.
 */
package os.social.android.moments.list

import app.moments.action.MomentsUserClickHandler
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moments.click.HolderClickListener
import app.moments.click.MomentsItemClickHandler
import app.moments.click.MomentsMoreClickHandler
import app.moments.click.MomentsViewClickHandler
import app.converters.BundleConverter
import os.social.android.R
import os.social.android.databinding.MomentsListItemBinding
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.setStartDrawable
import ui.util2.setThrottledClickListener

class MomentsListHolder(view: View) : RecyclerView.ViewHolder(view) {

  companion object {

    const val DEFAULT_STATE: Int = 0
  }

  /**
   * Accessing either lateinit field before it is assigned throws
   * UninitializedPropertyAccessException, so the creator of the holder must set both before the
   * first bind.
   */
  lateinit var binding: MomentsListItemBinding
  /**
   * Handed to each new MomentsMediaItemAdapter that bind creates, so media item clicks reach the
   * same callback as the row.
   */
  lateinit var listener: MomentsListAdapterCallbackImpl

  @SuppressLint("SetTextI18n")
  fun bind(bean: MomentsBean) {
    bindClickListeners(bean)
    val binding = binding
    // A null or empty text both count as empty here. The view is then cleared and set to GONE, so
    // it takes no layout space.
    if (!TextUtils.isEmpty(bean.text)) {
      binding!!.timeView!!.text = bean.text
      binding!!.timeView!!.visibility = View.VISIBLE
    } else {
      binding!!.timeView!!.text = ""
      binding!!.timeView!!.visibility = View.GONE
    }
    // The avatar, title, badge, nickname and gender drawable are only updated when the bean
    // carries a profile.
    bean.momentsUserProfile?.let { profileInfo ->
      GlideImageUtils.loadCircleImage(binding!!.avatarView, profileInfo.avatar)
      val title = BundleConverter.prefixInt(profileInfo.age, "·")
      binding!!.titleView!!.text = title
      val imageView = binding!!.genderIcon
      val labels = profileInfo.labels
      // The badge is shown, and selected, only when labels exist and report real certification. A
      // null labels object hides it like an uncertified one.
      if (labels != null && labels.isRealCertification) {
        imageView!!.isSelected = true
        imageView!!.visibility = View.VISIBLE
      } else {
        imageView!!.visibility = View.GONE
      }
      binding!!.vipNickNameView!!.setData(profileInfo)
      // The gender icon is drawn as a start drawable on the title text, chosen by isFemale.
      if (profileInfo.isFemale) {
        binding!!.titleView.setStartDrawable(R.drawable.ic_profile_gender_female)
      } else {
        binding!!.titleView.setStartDrawable(R.drawable.ic_profile_gender_male)
      }
    }
    // distanceView shows the post time string only when the bean asks for it.
    if (bean!!.isNeedShowPostTime) {
      binding!!.distanceView!!.text = bean.timeStr
      binding!!.distanceView!!.visibility = View.VISIBLE
    } else {
      binding!!.distanceView!!.visibility = View.GONE
    }
    // contentView shows the distance only when location display is requested and the distance is
    // non-empty. Both other cases hide it.
    if (bean!!.isNeedShowLocation) {
      if (TextUtils.isEmpty(bean!!.distance)) {
        binding!!.contentView!!.visibility = View.GONE
      } else {
        binding!!.contentView!!.text = bean!!.distance
        binding!!.contentView!!.visibility = View.VISIBLE
      }
    } else {
      binding!!.contentView!!.visibility = View.GONE
    }
    binding!!.vipLevelView!!.setData(bean!!.momentsUserProfile)
    if (bean!!.isNeedShowViews) {
      binding!!.footerView!!.text = bean!!.viewersCountText
      binding!!.footerView!!.visibility = View.VISIBLE
    } else {
      binding!!.footerView!!.text = ""
      binding!!.footerView!!.visibility = View.GONE
    }
    bindGreetButton(bean)
    binding!!.iconTextView!!.text = bean!!.commentCount
    bindClickListeners(bean)
    bindStar(bean)

    // media list
    val imageList = bean!!.imageList
    val commentList = binding!!.commentList
    // A null or empty imageList hides the grid. imageList only decides visibility; the items shown
    // come from localDataImageListBean.
    if (imageList == null || imageList.isEmpty()) {
      commentList!!.visibility = View.GONE
    } else {
      // 重新设置 layoutManager
      val spanCount = bean!!.localSpanCount
      // A new GridLayoutManager is created on each bind so the column count follows the bean. For
      // example, localSpanCount 3 lays media out in three columns.
      commentList!!.layoutManager = GridLayoutManager(commentList!!.context, spanCount)
      val adapter = MomentsMediaItemAdapter(listener)
      commentList!!.adapter = adapter
      // With no item animator, the insert notified by appendItems appears without animation.
      commentList!!.itemAnimator = null

      // 防止滑出屏幕后重绘时，ItemDecoration 重复添加
      val itemDecorationCount = commentList!!.itemDecorationCount
      if (itemDecorationCount >= 1) {
        for (i in 0 until itemDecorationCount) {
          commentList!!.removeItemDecorationAt(i)
        }
      }
      // The single spacing decoration gets the span count and uses localItemSpace for two of its
      // spacing arguments.
      commentList!!.addItemDecoration(
        MomentsItemSpace(
          spanCount,
          0,
          bean!!.localItemSpace,
          bean!!.localItemSpace,
          0
        )
      )
      MomentsMediaItemAdapter.appendItems(adapter, bean!!.localDataImageListBean)
      commentList!!.visibility = View.VISIBLE
    }
  }

  fun bindClickListeners(bean: MomentsBean) {
    val binding = binding
    binding.titleView!!.setOnClickListener(HolderClickListener(0))
    binding.vipNickNameView!!.setOnClickListener(HolderClickListener(0))
    binding.avatarView.setThrottledClickListener(MomentsViewClickHandler(this, bean, 0))
    // When there is no more action, moreImage is made INVISIBLE rather than GONE, so it still
    // reserves its space in the row.
    val showMore = bean.localHasMoreAction
    if (showMore) {
      binding.moreImage!!.visibility = View.VISIBLE
      binding.moreImage.setThrottledClickListener(MomentsMoreClickHandler(this, bean, 0))
    } else {
      binding.moreImage!!.visibility = View.INVISIBLE
    }
    // The whole content area opens the item. timeView, levelIcon and locationView get handlers of
    // the same three kinds, but with index 1 instead of 0.
    binding.contentLayout.setThrottledClickListener(MomentsItemClickHandler(this, bean, 0))

    binding.timeView.setThrottledClickListener(MomentsViewClickHandler(this, bean, 1))
    binding.levelIcon.setThrottledClickListener(MomentsMoreClickHandler(this, bean, 1))
    binding.locationView.setThrottledClickListener(MomentsItemClickHandler(this, bean, 1))
  }

  fun bindGreetButton(bean: MomentsBean) {
    val binding = binding
    val showGreetBtn = bean.localIsNeedShowGreetOrChat
    // A greeted user gets a chat-styled button. Otherwise a white-text greet button gets a
    // MomentsMoreClickHandler. Each branch sets its own background, text, color and click handler.
    if (showGreetBtn) {
      binding.likeCountView!!.visibility = View.VISIBLE
      val greeted = bean.greeted
      if (greeted) { // 已打招呼
        binding!!.likeCountView!!.setBackgroundResource(R.drawable.home_ic_chat)
        binding!!.likeCountView!!.text = ResourceUtils.getString2(R.string.homepage_chatup_chat)
        binding.likeCountView.setThrottledClickListener(MomentsUserClickHandler(bean, 1))
        binding!!.likeCountView!!.setTextColor(ResourceUtils.getColor(R.color.Black_100))
      } else { // 未打招呼
        binding!!.likeCountView!!.setTextColor(Color.WHITE)
        binding!!.likeCountView!!.setBackgroundResource(R.drawable.home_ic_greet)
        binding!!.likeCountView!!.text = ResourceUtils.getString2(R.string.homepage_chatup_chatup)
        binding.likeCountView.setThrottledClickListener(MomentsMoreClickHandler(this, bean, 2))
      }
    } else {
      // INVISIBLE keeps the button's space so the row layout does not shift between beans.
      binding!!.likeCountView!!.visibility = View.INVISIBLE
    }
    bindClickListeners(bean)
  }

  fun bindStar(bean: MomentsBean) {
    val binding = binding
    val starCount = bean.starCount
    // locationView holds the star count and levelIcon the star icon. Both are tinted by isStar:
    // red with the filled icon, gray with the outline icon.
    binding.locationView!!.text = starCount // 点赞数字
    val isStar = bean.isStar
    if (isStar) { // 已点赞
      binding.levelIcon!!.setImageResource(R.drawable.moments_ic_star_done)
      binding.locationView!!.setTextColor(ResourceUtils.getColor(R.color.Red600))
    } else { // 未点赞
      binding.levelIcon!!.setImageResource(R.drawable.moments_ic_star)
      binding.locationView!!.setTextColor(ResourceUtils.getColor(R.color.Gray600))
    }
    bindClickListeners(bean)
  }
}

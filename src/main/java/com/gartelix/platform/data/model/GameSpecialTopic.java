/*
 * Models a game topic response from Gson: a topic's details, its list of games, and two themes
 * under the "on_datail" and "down_datail" keys. getThemes turns the two themes into an ordered
 * list and sets a UI selection flag on those same shared objects. RecommendTheme carries that
 * mutable flag but leaves it out of equality, hashing and its DiffUtil content check. TopicDetail
 * is a plain value holder with eleven fields, two of them exposed through getters.
 */
package com.gartelix.platform.data.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The fields are final, but the list and nested objects are held by reference, so changes to them,
 * such as getThemes setting selection, show through this object.
 */
public final class GameSpecialTopic {
    @SerializedName("down_datail")
    private final RecommendTheme downDatail;
    @SerializedName("game_all_list")
    private final List<Game> gameAllList;
    @SerializedName("on_datail")
    private final RecommendTheme onDatail;
    @SerializedName("topic_detail")
    private final TopicDetail topicDetail;

    /**
     * Stores gameAllList by reference without copying it, so the caller and this object share one
     * list.
     */
    public GameSpecialTopic(RecommendTheme downDatail, List<Game> gameAllList, RecommendTheme onDatail, TopicDetail topicDetail) {
        this.downDatail = downDatail;
        this.gameAllList = gameAllList;
        this.onDatail = onDatail;
        this.topicDetail = topicDetail;
    }

    public GameSpecialTopic() {
        // Collections.emptyList() is immutable, so code that tries to add to a default instance's
        // game list gets UnsupportedOperationException. Gson calls this no-arg constructor, so
        // keys missing from the JSON keep these defaults.
        this(new RecommendTheme(),Collections.emptyList(),new RecommendTheme(),new TopicDetail());
    }

    @NonNull
    public List<Game> getGameAllList() {
        return gameAllList;
    }

    @NonNull
    public TopicDetail getTopicDetail() {
        return topicDetail;
    }

    // The "on" theme comes first and is marked selected; the "down" theme follows unselected.
    @NonNull
    public List<RecommendTheme> getThemes() {
        // Builds a new list on every call, but its elements are this topic's own RecommendTheme
        // objects, so each call resets their selection and overwrites any choice a caller made
        // earlier. A null theme is skipped, which gives 0, 1 or 2 entries. For example, with
        // onDatail null the result is just downDatail, unselected, and nothing in the list is
        // selected.
        List<RecommendTheme> list = new ArrayList<>();
        if (onDatail != null) {
            onDatail.setSelected(true);
            list.add(onDatail);
        }
        if (downDatail != null) {
            downDatail.setSelected(false);
            list.add(downDatail);
        }
        return list;
    }

    @Override
    public boolean equals(Object other) {
        // Nested themes compare through RecommendTheme.equals, which ignores selection, so topics
        // whose themes differ only in the selected flag are equal.
        if (this == other) return true;
        if (!(other instanceof GameSpecialTopic)) return false;

        final GameSpecialTopic obj = (GameSpecialTopic) other;
        if (!Objects.equals(this.downDatail, obj.downDatail)) return false;
        if (!Objects.equals(this.gameAllList, obj.gameAllList)) return false;
        if (!Objects.equals(this.onDatail, obj.onDatail)) return false;
        return Objects.equals(this.topicDetail, obj.topicDetail);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode treats a null theme as 0, but gameAllList and topicDetail are
        // dereferenced directly and must be non-null.
        int result = Objects.hashCode(downDatail);
        result = 31 * result + gameAllList.hashCode();
        result = 31 * result + Objects.hashCode(onDatail);
        result = 31 * result + topicDetail.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder("GameSpecialTopic(");
        s.append("downDatail=").append(downDatail);
        s.append(", gameAllList=").append(gameAllList);
        s.append(", onDatail=").append(onDatail);
        s.append(", topicDetail=").append(topicDetail);
        s.append(')');
        return s.toString();
    }

    /**
     * Theme entry with id, status text and title from JSON, plus a selected flag that can be
     * changed after construction.
     */
    public static final class RecommendTheme {

        @SerializedName("id")
        private final int id;
        @SerializedName("topic_status_text")
        private final String topicStatusText;
        @SerializedName("topic_title")
        private final String topicTitle;
        /**
         * Readable and writable both directly and through isSelected and setSelected. It is
         * excluded from equals, hashCode, toString and the DiffUtil content check, so toggling it
         * changes none of their results.
         */
        public boolean selected;

        public RecommendTheme(int id, String topicStatusText, String topicTitle) {
            this.id = id;
            this.topicStatusText = topicStatusText;
            this.topicTitle = topicTitle;
        }

        /**
         * Defaults of 0 and "" keep hashCode from hitting a null String.
         */
        public RecommendTheme() {this(0,"","");}

        public int getId() {
            return id;
        }

        @NonNull
        public String getTopicStatusText() {
            return topicStatusText;
        }

        @NonNull
        public String getTopicTitle() {
            return topicTitle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RecommendTheme)) return false;

            final RecommendTheme obj = (RecommendTheme) other;
            if (this.id != obj.id) return false;
            if (!Objects.equals(this.topicStatusText, obj.topicStatusText)) return false;
            return Objects.equals(this.topicTitle, obj.topicTitle);
        }

        @Override
        public int hashCode() {
            // Needs both Strings non-null. With defaults the result is 0: id 0 gives 0, and each
            // later step adds "".hashCode(), which is 0.
            int result = id;
            result = 31 * result + topicStatusText.hashCode();
            result = 31 * result + topicTitle.hashCode();
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder s = new StringBuilder("RecommendTheme(");
            s.append("id=").append(id);
            s.append(", topicStatusText=").append(topicStatusText);
            s.append(", topicTitle=").append(topicTitle);
            s.append(')');
            return s.toString();
        }
        /**
         * Items match by id and contents by status text and title only. A change in selection
         * alone is therefore never reported as a content change, so code that redraws selection
         * must trigger a rebind some other way.
         */
        public static final DiffUtil.ItemCallback<RecommendTheme> ITEM_CALLBACK = new DiffUtil.ItemCallback<RecommendTheme>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecommendTheme oldItem, @NonNull RecommendTheme newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull RecommendTheme oldItem, @NonNull RecommendTheme newItem) {
                return Objects.equals(oldItem.getTopicStatusText(), newItem.getTopicStatusText())
                        && Objects.equals(oldItem.getTopicTitle(), newItem.getTopicTitle());
            }
        };
    }

    /**
     * Holds eleven topic fields, but only content and title have getters. The rest are reachable
     * only through equals, hashCode and toString.
     */
    public static final class TopicDetail {
        @SerializedName("id")
        private final int id;
        @SerializedName("topic_admin_id")
        private final int topicAdminId;
        @SerializedName("topic_banner_image")
        private final String topicBannerImage;
        @SerializedName("topic_content")
        private final String topicContent;
        /**
         * Arrives as a single String, and no code in this type parses it.
         */
        @SerializedName("topic_game_ids")
        private final String topicGameIds;
        @SerializedName("topic_image")
        private final String topicImage;
        @SerializedName("topic_small_title")
        private final String topicSmallTitle;
        @SerializedName("topic_sort")
        private final int topicSort;
        @SerializedName("topic_status")
        private final int topicStatus;
        @SerializedName("topic_status_text")
        private final String topicStatusText;
        @SerializedName("topic_title")
        private final String topicTitle;

        public TopicDetail(int id, int topicAdminId, String topicBannerImage,
                           String topicContent, String topicGameIds, String topicImage,
                           String topicSmallTitle, int topicSort, int topicStatus,
                           String topicStatusText, String topicTitle) {
            this.id = id;
            this.topicAdminId = topicAdminId;
            this.topicBannerImage = topicBannerImage;
            this.topicContent = topicContent;
            this.topicGameIds = topicGameIds;
            this.topicImage = topicImage;
            this.topicSmallTitle = topicSmallTitle;
            this.topicSort = topicSort;
            this.topicStatus = topicStatus;
            this.topicStatusText = topicStatusText;
            this.topicTitle = topicTitle;
        }

        public TopicDetail() {this(0,0,"","","","","",0,0,"","");}

        @NonNull
        public String getTopicContent() {
            return topicContent;
        }

        @NonNull
        public String getTopicTitle() {
            return topicTitle;
        }

        @Override
        public boolean equals(Object other) {
            // Compares all eleven fields, and Objects.equals treats two null Strings as equal.
            if (this == other) return true;
            if (!(other instanceof TopicDetail)) return false;

            final TopicDetail obj = (TopicDetail) other;
            if (this.id != obj.id) return false;
            if (this.topicAdminId != obj.topicAdminId) return false;
            if (!Objects.equals(this.topicBannerImage, obj.topicBannerImage)) return false;
            if (!Objects.equals(this.topicContent, obj.topicContent)) return false;
            if (!Objects.equals(this.topicGameIds, obj.topicGameIds)) return false;
            if (!Objects.equals(this.topicImage, obj.topicImage)) return false;
            if (!Objects.equals(this.topicSmallTitle, obj.topicSmallTitle)) return false;
            if (this.topicSort != obj.topicSort) return false;
            if (this.topicStatus != obj.topicStatus) return false;
            if (!Objects.equals(this.topicStatusText, obj.topicStatusText)) return false;
            return Objects.equals(this.topicTitle, obj.topicTitle);
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 over the same eleven fields equals uses, dereferencing each String,
            // so a null String field throws NullPointerException.
            int result = id;
            result = 31 * result + topicAdminId;
            result = 31 * result + topicBannerImage.hashCode();
            result = 31 * result + topicContent.hashCode();
            result = 31 * result + topicGameIds.hashCode();
            result = 31 * result + topicImage.hashCode();
            result = 31 * result + topicSmallTitle.hashCode();
            result = 31 * result + topicSort;
            result = 31 * result + topicStatus;
            result = 31 * result + topicStatusText.hashCode();
            result = 31 * result + topicTitle.hashCode();
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder s = new StringBuilder("TopicDetail(");
            s.append("id=").append(id);
            s.append(", topicAdminId=").append(topicAdminId);
            s.append(", topicBannerImage=").append(topicBannerImage);
            s.append(", topicContent=").append(topicContent);
            s.append(", topicGameIds=").append(topicGameIds);
            s.append(", topicImage=").append(topicImage);
            s.append(", topicSmallTitle=").append(topicSmallTitle);
            s.append(", topicSort=").append(topicSort);
            s.append(", topicStatus=").append(topicStatus);
            s.append(", topicStatusText=").append(topicStatusText);
            s.append(", topicTitle=").append(topicTitle);
            s.append(')');
            return s.toString();
        }
    }
}

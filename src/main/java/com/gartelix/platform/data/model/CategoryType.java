/*
 * Describes one category that is filled from JSON and stored as a Room row in category_tab, keyed
 * by id, plus a local selected flag that a list screen can toggle. equals and hashCode cover the
 * five data fields but not selected. The DiffUtil callback, reached through the companion's
 * getDiffCallback, does compare selected along with name, sort and status. Flipping the flag
 * therefore makes a list adapter rebind the row without changing the object's equality or hash.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分类类型
 */
@Entity(tableName = "category_tab")
public final class CategoryType {
    public static final Companion companion = new Companion(null);
    public static final DiffUtil.ItemCallback<CategoryType> diffCallback = new DiffUtil.ItemCallback<CategoryType>() {
        @Override
        public boolean areContentsTheSame(CategoryType categoryType, CategoryType categoryType2) {
            Intrinsics.checkNotNullParameter(categoryType, "oldItem");
            Intrinsics.checkNotNullParameter(categoryType2, "newItem");
            // id is left out here because areItemsTheSame has already matched it, and avatar is
            // not compared, so an avatar-only change does not trigger a rebind; selected is
            // included so that a toggled row counts as changed.
            return Intrinsics.areEqual(categoryType.getName(), categoryType2.getName()) && categoryType.getSort() == categoryType2.getSort() && categoryType.getStatus() == categoryType2.getStatus() && categoryType.isSelected() == categoryType2.isSelected();
        }

        @Override
        public boolean areItemsTheSame(CategoryType categoryType, CategoryType categoryType2) {
            Intrinsics.checkNotNullParameter(categoryType, "oldItem");
            Intrinsics.checkNotNullParameter(categoryType2, "newItem");
            // Rows are matched by the same id that serves as the Room primary key.
            return categoryType.getId() == categoryType2.getId();
        }
    };
    @SerializedName("avatar")
    private final String avatar;
    @SerializedName("id")
    @PrimaryKey
    private final int id;
    @SerializedName("name")
    private final String name;
    /**
     * Public and mutable, unlike the final data fields; Expose with both flags false marks it as
     * neither read from nor written to JSON when Gson filters fields by Expose.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean selected;
    @SerializedName("sort")
    private final int sort;
    @SerializedName("status")
    private final int status;

    public CategoryType(int id, String name, String avatar, int sort, int status) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.sort = sort;
        this.status = status;
    }

    /**
     * Static accessor through which Companion.getDiffCallback reaches the callback field.
     */
    public static final DiffUtil.ItemCallback accessDiffCallback() {
        return diffCallback;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSort() {
        return this.sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryType)) {
            return false;
        }
        CategoryType categoryType = (CategoryType) o;
        if (this.id != categoryType.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryType.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, categoryType.avatar)) {
            return false;
        }
        if (this.sort != categoryType.sort) {
            return false;
        }
        return this.status == categoryType.status;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int hashCode() {
        // Folds id, name, avatar, sort and status in that order with multiplier 31, matching
        // equals; selected stays out, so toggling it never moves an object held in a hash set or
        // map. Example: id 1, both string hashes 0, sort 2, status 3 gives ((1*31*31*31)+2)*31+3 =
        // 923624.
        return (((((((this.id * 31) + this.name.hashCode()) * 31) + this.avatar.hashCode()) * 31) + this.sort) * 31) + this.status;
    }

    @Override
    public String toString() {
        return "CategoryType(id=" + this.id + ", name=" + this.name + ", avatar=" + this.avatar + ", sort=" + this.sort + ", status=" + this.status + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DiffUtil.ItemCallback<CategoryType> getDiffCallback() {
            return CategoryType.accessDiffCallback();
        }
    }

    /**
     * Each bit in mask, from 1 for id up to 16 for status, swaps the matching argument for 0 or an
     * empty string.
     */
    public CategoryType(int id, String name, String avatar, int sort, int status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : avatar, (mask & 8) != 0 ? 0 : sort, (mask & 16) != 0 ? 0 : status);
    }

    public CategoryType() {
        // Mask 31 sets all five bits, so every field takes its default and the null arguments are
        // never stored.
        this(0, null, null, 0, 0, 31, null);
    }
}

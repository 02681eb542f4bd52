/*
 * Holds two enums of fixed codes. SLineIntersectType numbers nine outcomes of testing segment AB
 * against segment CD, from 0 to 8. LayerType pairs each layer kind with a numeric id, a type
 * string and a mipmap icon resource.
 */
package com.melranex.hy.base;

import com.melranex.hy.R;

public class MelranexConstants {

    public enum SLineIntersectType {
        //这两条线段不相交
        SLineIntersectTypeNone(0),
        //这两条线段相交于一点，且不重合，即此线段中有一个点在另一个线段中
        SLineIntersectTypeSingle(1),
        //C在AB线段上，即A和B的终点相交
        SLineIntersectTypeCOnLine(2),
        //A在CD线段上，即C和D的终点相交
        SLineIntersectTypeAOnLine(3),
        //A,C都在对方的线段上，即线段CD和线段AB完全重合
        SLineIntersectTypeACOnLine(4),
        //A,D,重合，即线段的D点在A点上
        SLineIntersectTypeADSame(5),
        //B,D重合，即线段的D点在B点上
        SLineIntersectTypeBDSame(6),
        //B,C重合，即线段的C点在B点上
        SLineIntersectTypeBCSame(7),
        //A,C重合，即线段的C点在A点上
        SLineIntersectTypeACSame(8);

        /**
         * Numeric code returned by getId; each value equals the constant's declaration position,
         * from 0 for none to 8 for A and C coinciding.
         */
        private int id;

        SLineIntersectType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    // 图层类型 0 -图片 1-在线地图 2-dwg 3-范围 4-线 5-点
    public enum LayerType {

        /**
         * Locked kinds 3 to 5 and editable kinds 6 to 8 share the same type strings but differ in
         * id and icon, so getType alone cannot tell a locked polygon from an editable one.
         */
        IMAGE(0, "image", R.mipmap.icn_layer_type_img),
        ONLINE(1, "online", R.mipmap.icn_layer_type_online),
        DWG(2, "dwg", R.mipmap.icn_layer_type_dwg),
        POLYGON(3, "polygon", R.mipmap.icn_layer_type_range_locked),
        POLYLINE(4, "polyline", R.mipmap.icn_layer_type_line_locked),
        POINT(5, "point", R.mipmap.icn_layer_type_dot_locked),
        EDITPOLYGON(6, "polygon", R.mipmap.icn_layer_type_range_normal),
        EDITPOLYLINE(7, "polyline", R.mipmap.icn_layer_type_line_normal),
        EDITPOINT(8, "point", R.mipmap.icn_layer_type_dot_normal),;
        /**
         * id is the numeric code, type the string name shared by locked and editable variants,
         * resId the icon resource for the kind.
         */
        private int id;
        private String type;
        private int resId;

        LayerType(int id, String type, int resId) {
            this.id = id;
            this.type = type;
            this.resId = resId;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getResId() {
            return resId;
        }
    }
}

package com.melranex.hy.layer;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

public class MelranexLayerFeatureTest extends TiledServiceLayer implements MelranexLayerFeatureInterface, MelranexLayerImageInterface {

  private List<String> renderFields;

  private Database database;

  /**
   * Column names cannot be bound as parameters, so the name is quoted as an SQL identifier with
   * embedded double quotes doubled, e.g. a"b becomes "a""b".
   */
  private static String quoteIdentifier(String name) {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  @Override
  public void melranexAttribute(String spId, String column, String value) {
    try {
      Stmt stmt = null;
      try {
        // Only the column name is put into the SQL text; the value and sp_id are bound.
        stmt = database.prepare(String.format("update attribute set %s=? where sp_id=?", quoteIdentifier(column)));
        stmt.bind(1, value);
        stmt.bind(2, spId);
        stmt.step();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      // This runs even when the update failed, so cached tiles are dropped either way.
      clearTiles();
    } catch (Throwable thrown) {
      // any other error is passed on unchanged
      throw rethrow$(thrown);
    }
  }

  @Override
  public List<String> melranexPictures(String spId) {
    try {
      List<String> result = new ArrayList<String>();
      Stmt stmt = null;
      try {
        stmt = database.prepare("select dtPic from attribute where sp_id=?");
        stmt.bind(1, spId);
        if (stmt.step()) {
          String string = stmt.column_string(0);
          if (null != string) {
            // Values are stored joined by '|'. Empty pieces are skipped, so "a||b" gives [a, b]. A
            // NULL column or a missing row gives an empty list.
            String[] strings = string.split("\\|");
            for (int i = 0; i < strings.length; i++) {
              if (strings[i].length() > 0) {
                result.add(strings[i]);
              }
            }
          }
        }
        stmt.close();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void melranexPictures(String spId, List<String> pictures) {
    try {
      String strPictures = "";
      // An entry containing '|' would be split into several when read back. An empty list stores
      // "".
      for (int i = 0; i < pictures.size(); i++) {
        if (i > 0) {
          strPictures += "|";
        }
        strPictures += pictures.get(i);
      }

      Stmt stmt = null;
      try {
        stmt = database.prepare("update attribute set dtPic=? where sp_id=?");
        stmt.bind(1, strPictures);
        stmt.bind(2, spId);
        stmt.step();
        stmt.close();
        // Tiles are cleared only when every statement succeeded.
        clearTiles();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public String melranexPictures(Geometry geometry, List<String> pictures) {
    try {
      String strPictures = "";
      for (int i = 0; i < pictures.size(); i++) {
        if (i > 0) {
          strPictures += "|";
        }
        strPictures += pictures.get(i);
      }

      Envelope bound = new Envelope();
      geometry.queryEnvelope(bound);
      String spId = "0";
      Stmt stmt = null;
      try {
        // The new sp_id is MAX + 1. On an empty table MAX is NULL, which SQLite reads as 0, so the
        // first id is "1". If this query fails, "0" is returned.
        stmt = database.prepare("SELECT MAX(sp_id) FROM geometry");
        if (stmt.step()) {
          spId = String.format("%d", stmt.column_int(0) + 1);
        }
        stmt.close();

        // The geometry row goes in before the attribute row. If a later insert fails, the id is
        // still returned.
        stmt = database.prepare("insert into geometry (sp_id,shape,xmin,xmax,ymin,ymax)values(?,?,?,?,?,?)");
        stmt.bind(1, spId);

        // The shape is stored as JSON in the layer's default spatial reference. The bounding box
        // is kept in separate columns next to it.
        String strGeometry = GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry);
        stmt.bind(2, strGeometry);
        stmt.bind(3, bound.getXMin());
        stmt.bind(4, bound.getXMax());
        stmt.bind(5, bound.getYMin());
        stmt.bind(6, bound.getYMax());
        stmt.step();

        stmt.close();

        stmt = database.prepare("insert into attribute (sp_id,dtPic)values(?,?)");
        stmt.bind(1, spId);
        stmt.bind(2, strPictures);
        stmt.step();

        stmt.close();

        HashMap<String, String> attributes = new HashMap<String, String>();
        if (renderFields.contains("dtPic")) {
          attributes.put("dtPic", strPictures);
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      return spId;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void melranexPictures(String picId, byte[] value, double x, double y, double z, double angle) {
    try {
      Stmt stmt = null;
      try {
        // A null value means delete. The table is not created on this path, so deleting before it
        // exists fails and is only logged.
        if (null == value) {
          stmt = database.prepare("delete from picture where pic_id = ?");
          stmt.bind(1, picId);
        } else {
          stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
        }
        stmt.step();
        stmt.close();

        if (null != value) {
          boolean hasAngle = false;
          // Columns are detected by searching the table's CREATE text for "pic_angle". If it is
          // there, pic_x, pic_y and pic_z are assumed to be present too.
          stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
          stmt.bind(1, "picture");
          stmt.bind(2, "%pic_angle%");
          if (stmt.step()) {
            hasAngle = true;
          }
          stmt.close();

          // older tables lack the position columns
          if (false == hasAngle) {
            stmt = database.prepare("alter table picture add pic_x REAL NOT NULL DEFAULT 0");
            stmt.step();
            stmt.close();

            stmt = database.prepare("alter table picture add pic_y REAL NOT NULL DEFAULT 0");
            stmt.step();
            stmt.close();

            stmt = database.prepare("alter table picture add pic_z REAL NOT NULL DEFAULT 0");
            stmt.step();
            stmt.close();

            stmt = database.prepare("alter table picture add pic_angle REAL NOT NULL DEFAULT 0");
            stmt.step();
            stmt.close();
          }

          // pic_id is the primary key, so REPLACE overwrites any earlier picture with the same id.
          stmt = database.prepare("REPLACE INTO picture(pic_value,pic_id,pic_x,pic_y,pic_z,pic_angle) VALUES(?,?,?,?,?,?)");
          stmt.bind(1, value);
          stmt.bind(2, picId);
          stmt.bind(3, x);
          stmt.bind(4, y);
          stmt.bind(5, z);
          stmt.bind(6, angle);
          stmt.step();
          stmt.close();
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public AttributeImageInfo melranexGetPicture(String picId) {
    try {
      AttributeImageInfo info = null;
      Stmt stmt = null;
      try {
        // Even a read creates and upgrades the table, so later queries can name all five columns.
        stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
        stmt.step();
        stmt.close();

        boolean hasAngle = false;
        stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
        stmt.bind(1, "picture");
        stmt.bind(2, "%pic_angle%");
        if (stmt.step()) {
          hasAngle = true;
        }
        stmt.close();

        // older tables lack the position columns
        if (false == hasAngle) {
          stmt = database.prepare("alter table picture add pic_x REAL NOT NULL DEFAULT 0");
          stmt.step();
          stmt.close();

          stmt = database.prepare("alter table picture add pic_y REAL NOT NULL DEFAULT 0");
          stmt.step();
          stmt.close();

          stmt = database.prepare("alter table picture add pic_z REAL NOT NULL DEFAULT 0");
          stmt.step();
          stmt.close();

          stmt = database.prepare("alter table picture add pic_angle REAL NOT NULL DEFAULT 0");
          stmt.step();
          stmt.close();
        }

        stmt = database.prepare("SELECT pic_value,pic_x,pic_y,pic_z,pic_angle FROM picture WHERE pic_id = ?");
        stmt.bind(1, picId);
        if (stmt.step()) {
          byte[] bytes = stmt.column_bytes(0);
          double x = stmt.column_double(1);
          double y = stmt.column_double(2);
          double z = stmt.column_double(3);
          double angle = stmt.column_double(4);
          info = new AttributeImageInfo(bytes, x, y, z, angle);
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }

      return info;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }
}

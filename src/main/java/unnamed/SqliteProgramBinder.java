/*
 * Adapts the ek6 binding calls onto an Android SQLiteProgram, mapping each typed call to the
 * matching bind method and moving the index argument into first position. Indexes follow SQLite's
 * 1-based parameter numbering.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder
    implements ek6 {
  public final SQLiteProgram m_program;

  public SqliteProgramBinder(SQLiteProgram paramSQLiteProgram) {
    m_program = paramSQLiteProgram;
  }

  @Override
  public final void close() {
    m_program.close();
  }

  @Override
  public final void f() {
    m_program.clearBindings();
  }

  @Override
  public final void c(byte[] paramArrayOfByte, int paramInt) {
    // The blob comes first and the index second here, but SQLiteProgram takes the index first.
    m_program.bindBlob(paramInt, paramArrayOfByte);
  }

  @Override
  public final void N(double paramDouble, int paramInt) {
    m_program.bindDouble(paramInt, paramDouble);
  }

  @Override
  public final void b(int paramInt, long paramLong) {
    m_program.bindLong(paramInt, paramLong);
  }

  @Override
  public final void j(int paramInt, String paramString) {
    // A null string throws NullPointerException here; nulls are bound through e instead.
    paramString.getClass();
    m_program.bindString(paramInt, paramString);
  }

  @Override
  public final void e(int paramInt) {
    m_program.bindNull(paramInt);
  }
}

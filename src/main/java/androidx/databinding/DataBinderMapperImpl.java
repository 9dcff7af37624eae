package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates under this name (the data-binding compiler
 * writes it for the application module). It hands each layout on to the module mappers; each
 * module's collectDependencies brings in the ones it uses (hkdlprofile, hkdluilib, the library's
 * base adapters). The application's own mapper, com.evtetec.wdpro.hkdl.DataBinderMapperImpl,
 * lists the same modules and commerce's (its collectible layouts).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evtetec.commerce.hkdlcommercelib.DataBinderMapperImpl());
    addMapper(new com.evtetec.hkdlar.DataBinderMapperImpl());
    addMapper(new com.evtetec.hkdlfulfillment.DataBinderMapperImpl());
    addMapper(new com.evtetec.hkdlreservation.DataBinderMapperImpl());
  }
}

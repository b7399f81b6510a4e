/*
 * Forwards record, field and rewind calls to a wrapped JasperReports rewindable source, rewinding
 * it once on construction so reading starts at the first record.
 */
package com.valnelia.service;

import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

public class RewindableDSWrapper implements JRRewindableDataSource {

	
	Logger _log = Logger.getLogger(RewindableDSWrapper.class.getName());
	private final JRRewindableDataSource ds;
    
    /**
     * ds must be non-null; a JRException from the initial rewind is printed, not thrown.
     */
    public RewindableDSWrapper( JRRewindableDataSource ds) {
        this.ds = ds;
        try {
			this.ds.moveFirst();
		} catch (JRException e) {
			e.printStackTrace();
		}
    }
 
    @Override
    public boolean next() throws JRException {
        return ds.next();
    }
 
    @Override
    public Object getFieldValue( JRField jrField) throws JRException {
        return ds.getFieldValue(jrField);
    }
 
 
    @Override
    public void moveFirst() throws JRException {
        ds.moveFirst();
    }
    
    /**
     * Rewinds and returns the argument itself; the wrapped source is untouched.
     */
    public JRRewindableDataSource getDataSourceAfterRewing(JRRewindableDataSource dataSource) throws JRException{
    	
    	dataSource.moveFirst();
    	return dataSource;
    }
   
}

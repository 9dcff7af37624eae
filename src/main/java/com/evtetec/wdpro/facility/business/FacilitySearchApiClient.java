package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.SearchItem;

import java.io.IOException;
import java.util.List;

/**
 * Interface for Facility service API client.
 * 
 */
public interface FacilitySearchApiClient {

	/**
	 * Perform Search As You Type (SAYT) for parks, attractions, and restaurants.
	 * @param brand brand to restrict search to
	 * @param query search query
	 * @return A list of search items for the given query.
	 * @throws IOException  if a problem occurs during the request
	 */
	public List<SAYTItem> searchAsYouType(String brand, String query) throws IOException;
	
    /**
     * Perform search for parks, attractions, and restaurants.
     * @param brand brand to restrict search to
     * @param query search query
     * @return A list of search items for the given query.
     * @throws IOException  if a problem occurs during the request
     */
    public List<SearchItem> search(String brand, String query) throws IOException;

	/**
	 * Perform search for parks, attractions, and restaurants.
	 * @param brand brand to restrict search to
	 * @param query search query
	 * @param latitude latitude for normalization
	 * @param longitude longitude for normalization
	 * @return A list of search items for the given query.
	 * @throws IOException  if a problem occurs during the request
	 */
	public List<SearchItem> search(String brand, String query, double latitude, double longitude) throws IOException;

}
